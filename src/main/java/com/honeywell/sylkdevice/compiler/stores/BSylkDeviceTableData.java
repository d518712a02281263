/*
 * Treats its BSylkDeviceTableEntry children as the rows of a table. It encodes the rows one after
 * another into a shared buffer and reports the table's row count and its size in bytes.
 */
package com.honeywell.sylkdevice.compiler.stores;

import com.honeywell.sylkdevice.compiler.BISylkStoreCodec;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.ByteBuffer;
import javax.baja.sys.BVector;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
 
public class BSylkDeviceTableData
  extends BVector
  implements BISylkStoreCodec
{
  public static final Type TYPE = Sys.loadType(BSylkDeviceTableData.class);
  @Override
  public Type getType()
  {
    return TYPE;
  }

  @Override
  public int encodeToByteArray(ByteBuffer bb) {
    
    //encode the Table data
    BSylkDeviceTableEntry[] tableEntries = getChildren(BSylkDeviceTableEntry.class);
    
    // Rows are written in child order. When the static singlePass flag is true, only the first row
    // is written.
    for( int j = 0; j < tableEntries.length; j++ ) {
      tableEntries[j].encodeToByteArray( bb );
      if(BSylkDeviceTableEntry.singlePass) {
        break;
      }
    }
    
    // Returns 1 whatever the number of rows, including zero.
    return 1;
  }
  
  public int getSize()
  {
    int tableDataSize = 0;
    BSylkDeviceTableEntry[] tableEntries = getChildren(BSylkDeviceTableEntry.class);
    
    if( tableEntries.length > 0 ) {
      // The size assumes every row has the first row's size: three 3-byte file descriptors give 9,
      // and no rows give 0.
      tableDataSize = tableEntries[0].getSize()*tableEntries.length;
    }
    
    return tableDataSize;
  }
  
  public int getNoOfRows()
  {
    BSylkDeviceTableEntry[] tableEntries = getChildren(BSylkDeviceTableEntry.class);
    
    return tableEntries.length;
  }
}
