package com.honeywell.sylkdevice.configuration;

import javax.baja.rpc.NiagaraRpc;
import javax.baja.rpc.Transport;
import javax.baja.rpc.TransportType;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * CO2 as input sensor.
 *
 */
public class BCO2Param extends BSylkSensorParam implements BITR4XConfig
{
  /**
   * Facet key, unit name and units text of the sensor output.
   */
  private static final String[] unitStrings = {decode("%H\015>S"), decode(" G\026>SpV\0018\000=O\010&I?H"), decode(" V\011")};

//region Property "icon"

  /**
   * Slot for the {@code icon} property.
   * @see com.honeywell.sylkdevice.configuration.BCO2Param#getIcon
   * @see com.honeywell.sylkdevice.configuration.BCO2Param#setIcon
   */
  public static final Property icon = newProperty(Flags.HIDDEN | Flags.READONLY, BIcon.make( decode("=I\000?L5\034KeS)J\017\016E&O\007/\0173I\011eH?H\0013W5J\010eS)J\017.E&O\007/\0179E\013$S\177e+x\016 H\003") ), null);

  /**
   * Get the {@code icon} property.
   * @see com.honeywell.sylkdevice.configuration.BCO2Param#icon
   */
  public BIcon getIcon() { return (BIcon)get(icon); }

  /**
   * Set the {@code icon} property.
   * @see com.honeywell.sylkdevice.configuration.BCO2Param#icon
   */
  public void setIcon(BIcon v) { set(icon,v,null); }

//endregion Property "icon"

//region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCO2Param.class);

//endregion Type

//region Override methods
    /**
     * Provide an expected unit slot facet, per the units of the sensor.
     * @param slot Slot to return the facet for.
     * @return BFacet Returns the units facet if it is the expected
     * slot and returns the standard facets for all other slots.
     */
    @Override
    public BFacets getSlotFacets(Slot slot)
    {
        BFacets bFacets = super.getSlotFacets(slot);
    
        if (BSylkOutputParam.OUT.getName().equals(slot.getName()))
        {
            bFacets = BFacets.make(bFacets, BFacets.make(unitStrings[0], BUnit.getUnit(unitStrings[1])));
        }
    
        return bFacets;
    }

//endregion Override methods

//region Accessor methods
    /**
     * Reply with the units of the sensor output.
     * @param cx Calling context, not used.
     * @return Returns the units of the output slot of the sensor.
     */
    @Override
    @NiagaraRpc(
            permissions = "RWI",
            transports =
            {
                @Transport(type = TransportType.web),
                @Transport(type = TransportType.box)
            })
    public String getUnitsFromSylkOut(Context cx)
    {
        return unitStrings[2];
    }


//endregion Accessor methods

//region Private methods
    /**
     * Decodes an encoded string constant.
     */
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        for (int index = 0; index < chars.length; index++)
        {
            int key;
            switch (index % 5)
            {
                case 0:
                    key = 80;
                    break;
                case 1:
                    key = 38;
                    break;
                case 2:
                    key = 100;
                    break;
                case 3:
                    key = 74;
                    break;
                default:
                    key = 32;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
//endregion Private methods

}
