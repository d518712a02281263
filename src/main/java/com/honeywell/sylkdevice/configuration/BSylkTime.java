/*
 * Mirrors a device's date and time as six child params: a time-of-day input plus year, month, day,
 * hour and minute outputs. These are exchanged with the selected device through the enclosing
 * container's batch PVID read and write calls. started() gives each field param its time component
 * and category, rebuilds the device selection enum, copies it to every child and validates it;
 * changed() later carries selection and permission edits down to the children and clears the
 * target device's configuration-downloaded flag. Read results pass through processBatchUpdate into
 * the params, and writes push the container's host time out. The writeFlag slot links the two
 * paths.
 */
package com.honeywell.sylkdevice.configuration;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR7XSylkDevice;
import com.honeywell.sylkdevice.ITransactionalBatchPVIDNotificationHandler;
import com.honeywell.sylkdevice.SylkDeviceAddedContext;
import com.honeywell.sylkdevice.SylkDeviceDeleteContext;
import com.honeywell.sylkdevice.enums.BTenantReadParamPermissionsEnum;
import com.honeywell.sylkdevice.enums.BTenantReadWriteParamPermissionsEnum;
import com.honeywell.sylkdevice.enums.BTimeComponentEnum;
import com.honeywell.sylkdevice.util.SylkConstants;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;
import com.honeywell.versionmanager.BHonVersion;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.platform.RuntimeProfile;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComplex;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BMonth;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties(
   {
      // These slot annotations list the same names, types, defaults and flags that the static
      // Property fields below declare with newProperty, so a slot change has to be made in both
      // places.
      @NiagaraProperty(
         name = "toolVersion",
         type = "BHonVersion",
         defaultValue = "BHonVersion.NULL",
         flags = 5
      ), 
      @NiagaraProperty(
         name = "icon",
         type = "baja:Icon",
         defaultValue = "BIcon.make(SylkConstants.ICON_DIR + \"SylkTime.png\")",
         flags = 5
      ), 
      @NiagaraProperty(
         name = "timeEditableFromZio",
         type = "boolean",
         defaultValue = "false",
         flags = 4
      ), 
      @NiagaraProperty(
         name = "sylkDevice",
         type = "BEnum",
         defaultValue = "BDynamicEnum.make(0, BEnumRange.make(new String[]{\"None\"}))",
         flags = 8
      ), 
      @NiagaraProperty(
         name = "status",
         type = "BStatus",
         defaultValue = "BStatus.ok",
         flags = 75
      ), 
      @NiagaraProperty(
         name = "faultCause",
         type = "BString",
         defaultValue = "",
         flags = 67
      ), 
      @NiagaraProperty(
         name = "paramPermissions",
         type = "BEnum",
         defaultValue = "BTenantReadWriteParamPermissionsEnum.DEFAULT"
      ), 
      @NiagaraProperty(
         name = "todParam",
         type = "BTimeOfDayParam",
         defaultValue = "new BTimeOfDayParam()",
         flags = 5
      ), 
      @NiagaraProperty(
         name = "year",
         type = "BTimeFieldParam",
         defaultValue = "new BTimeFieldParam()",
         flags = 5
      ), 
      @NiagaraProperty(
         name = "month",
         type = "BTimeFieldParam",
         defaultValue = "new BTimeFieldParam()",
         flags = 5
      ), 
      @NiagaraProperty(
         name = "day",
         type = "BTimeFieldParam",
         defaultValue = "new BTimeFieldParam()",
         flags = 5
      ), 
      @NiagaraProperty(
         name = "hour",
         type = "BTimeFieldParam",
         defaultValue = "new BTimeFieldParam()",
         flags = 5
      ), 
      @NiagaraProperty(
         name = "minute",
         type = "BTimeFieldParam",
         defaultValue = "new BTimeFieldParam()",
         flags = 5
      ), 
      @NiagaraProperty(
         name = "writeFlag",
         type = "boolean",
         defaultValue = "false",
         flags = 7
      ), 
      @NiagaraProperty(
         name = "OUT",
         type = "BAbsTime",
         defaultValue = "BAbsTime.DEFAULT",
         flags = 9
      )
   }
)
public class BSylkTime extends BSylkComponent implements ITransactionalBatchPVIDNotificationHandler
{
   // Encoded string table, decoded once at class load.
   private static final String[] STRINGS =
      {
         decode("y\027E=E@\002\014=DKEX AKEX&\014Z\015Ii\177W\011GiHK\023E*I\016\003M @K\001"), decode("Z\014A,\002J\000Z OKKA _]\014B."), decode("j\004X,"), decode("z\014A,cH!M0"), decode("z\014A,"),
         decode("X\000^:EA\013"), decode("X\000^:EA\013"), decode("`\012B,"), decode("Z\027Y,xK\035X"), decode("H\004@:Iz\000T="),
         decode("|\000M-E@\002\014=DKEX AKEJ;CCEX!I\0166U%G\016\001I?EM\000\014/MG\011I-"), decode("o\025\\%UG\013KiXF\000\014!C]\021\014=EC\000\014=C\016\021D,\014}\034@\"\014Z\014A,\026\016"), decode("\024"), decode("\016"), decode("\003"),
         decode("\003"), decode("\016"), decode("\003"), decode("\024"), decode("\003"),
         decode("~\020_!E@\002\014=DKEX AKE^,MJEJ;CCEX!I\0166U%G\016\001I?EM\000\014=C\016\021D,\014F\012_=\026\016"), decode("Z\027\0331"), decode("m\012Y%H\016\013C=\014L\020E%H\016\021D,\014F\012_=\014Z\014A,\014H\027C$\014Z\015IiZO\011Y,_\016\027I(H\016\003^&A\016\021D,\014}\034@\"\014J\000Z OK")
      };

   public static final Property toolVersion = newProperty(5, BHonVersion.NULL, null);
   // The icon path is decoded inline while the class loads, not taken from STRINGS.
   public static final Property icon = newProperty(5, BIcon.make(decode("C\012H<@K_\003f_W\011G\015IX\014O,\003M\012AfDA\013I0[K\011@f_W\011G-IX\014O,\003G\006C'_\0016U%Gz\014A,\002^\013K")), null);
   public static final Property timeEditableFromZio = newProperty(4, false, null);
   // The default range holds one entry, so the selection starts at ordinal 0 until
   // refreshSylkDeviceEnum replaces the range in started().
   public static final Property sylkDevice = newProperty(8, BDynamicEnum.make(0, BEnumRange.make(new String[] {decode("`\012B,")})), null);
   public static final Property status = newProperty(75, BStatus.ok, null);
   public static final Property faultCause = newProperty(67, "",
         null);

   /**
    * Reverses the XOR encoding applied to string literals.
    */
   private static String decode(String encoded)
   {
      // toCharArray returns a fresh array, so the loop below changes only this copy and never the
      // literal passed in.
      char[] chars = encoded.toCharArray();
      for(int i = 0; i < chars.length; i++)
      {
         // The key depends only on the position modulo 5, cycling through 46, 101, 44, 73 and 44,
         // so every sixth character reuses the first key.
         int key;
         switch(i % 5)
         {
            case 0:
               key = 46;
               break;
            case 1:
               key = 101;
               break;
            case 2:
               key = 44;
               break;
            case 3:
               key = 73;
               break;
            default:
               key = 44;
               break;
         }
         // XOR is its own inverse: applying the same position key twice gives back the starting
         // character.
         chars[i] = (char) (chars[i] ^ key);
      }
      // Interning makes repeated decodes of equal text return one shared String instance.
      return new String(chars).intern();
   }

   public BHonVersion getToolVersion()
   {
      return (BHonVersion) get(toolVersion);
   }

   public void setToolVersion(BHonVersion v)
   {
      set(toolVersion, v, null);
   }

   public BIcon getIcon()
   {
      return (BIcon) get(icon);
   }

   public void setIcon(BIcon v)
   {
      set(icon, v, null);
   }

   public boolean getTimeEditableFromZio()
   {
      return getBoolean(timeEditableFromZio);
   }

   public void setTimeEditableFromZio(boolean v)
   {
      setBoolean(timeEditableFromZio, v, null);
   }

   public BEnum getSylkDevice()
   {
      return (BEnum) get(sylkDevice);
   }

   public void setSylkDevice(BEnum v)
   {
      set(sylkDevice, v, null);
   }

   public BStatus getStatus()
   {
      return (BStatus) get(status);
   }

   public void setStatus(BStatus v)
   {
      set(status, v, null);
   }

   public String getFaultCause()
   {
      return getString(faultCause);
   }

   public void setFaultCause(String v)
   {
      setString(faultCause, v, null);
   }

   public static final Property paramPermissions = newProperty(0, BTenantReadWriteParamPermissionsEnum.DEFAULT, null);

   public BEnum getParamPermissions()
   {
      return (BEnum) get(paramPermissions);
   }

   public void setParamPermissions(BEnum v)
   {
      set(paramPermissions, v, null);
   }

   public static final Property todParam = newProperty(5, new BTimeOfDayParam(), null);

   public BTimeOfDayParam getTodParam()
   {
      return (BTimeOfDayParam) get(todParam);
   }

   public void setTodParam(BTimeOfDayParam v)
   {
      set(todParam, v, null);
   }

   public static final Property year = newProperty(5, new BTimeFieldParam(), null);

   public BTimeFieldParam getYear()
   {
      return (BTimeFieldParam) get(year);
   }

   public void setYear(BTimeFieldParam v)
   {
      set(year, v, null);
   }

   public static final Property month = newProperty(5, new BTimeFieldParam(), null);

   public BTimeFieldParam getMonth()
   {
      return (BTimeFieldParam) get(month);
   }

   public void setMonth(BTimeFieldParam v)
   {
      set(month, v, null);
   }

   public static final Property day = newProperty(5, new BTimeFieldParam(), null);

   public BTimeFieldParam getDay()
   {
      return (BTimeFieldParam) get(day);
   }

   public void setDay(BTimeFieldParam v)
   {
      set(day, v, null);
   }

   public static final Property hour = newProperty(5, new BTimeFieldParam(), null);

   public BTimeFieldParam getHour()
   {
      return (BTimeFieldParam) get(hour);
   }

   public void setHour(BTimeFieldParam v)
   {
      set(hour, v, null);
   }

   public static final Property minute = newProperty(5, new BTimeFieldParam(), null);

   public BTimeFieldParam getMinute()
   {
      return (BTimeFieldParam) get(minute);
   }

   public void setMinute(BTimeFieldParam v)
   {
      set(minute, v, null);
   }

   public static final Property writeFlag = newProperty(7, false, null);

   public boolean getWriteFlag()
   {
      return getBoolean(writeFlag);
   }

   public void setWriteFlag(boolean v)
   {
      setBoolean(writeFlag, v, null);
   }

   public static final Property OUT = newProperty(9, BAbsTime.DEFAULT, null);

   public BAbsTime getOUT()
   {
      return (BAbsTime) get(OUT);
   }

   public void setOUT(BAbsTime v)
   {
      set(OUT, v, null);
   }

   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BSylkTime.class);

   @Override
   public void changed(Property property, Context context)
   {
      // The base class sees every change first; the rest runs only in a running station at steady
      // state, so slot values set while loading do not cascade.
      super.changed(property, context);
      if (!Sys.isStation() || !Sys.atSteadyState() || !isRunning())
      {
         return;
      }

      // Toggling timeEditableFromZio under a BTR7XSylkDevice replaces sylkDevice with a one-entry
      // enum. That entry is the parent's name when enabled and STRINGS[7] when disabled; when
      // VERSION_TMY is set, the enabled case is overwritten with STRINGS[7] right away. Each
      // setSylkDevice call re-enters changed() for sylkDevice, which runs the block below.
      if (property == timeEditableFromZio)
      {
         BComplex parent = getParent();
         if (parent instanceof BTR7XSylkDevice)
         {
            if (getTimeEditableFromZio())
            {
               setSylkDevice(BDynamicEnum.make(0, BEnumRange.make(new String[] {parent.getName()})));
               if (BSylkParam.VERSION_TMY)
               {
                  setSylkDevice(BDynamicEnum.make(0, BEnumRange.make(new String[] {STRINGS[7]})));
               }
            }
            else
            {
               setSylkDevice(BDynamicEnum.make(0, BEnumRange.make(new String[] {STRINGS[7]})));
            }
         }
      }

      // Matching is done by slot name. The block is reached both from direct edits and from the
      // nested setSylkDevice calls above.
      if (property.getName().equals(BSylkTime.sylkDevice.getName()))
      {
         // Every child is updated before the container lookup, so the children follow the
         // selection even when no container is found.
         getTodParam().setSylkDevice(getSylkDevice());
         getYear().setSylkDevice(getSylkDevice());
         getMonth().setSylkDevice(getSylkDevice());
         getDay().setSylkDevice(getSylkDevice());
         getHour().setSylkDevice(getSylkDevice()); 
         getMinute().setSylkDevice(getSylkDevice());
         
         // Without a container there is nothing to validate against and no device whose flag can
         // be cleared.
         BISylkContainer   sylkContainer   = SylkUtil.getSylkContainer(this);
         if (null == sylkContainer)
         {
            return;
         }
         // validate and update status for this link
         updateStatus(validate(sylkContainer));
         
         // Device add and delete notifications still refresh status. However, they leave the
         // target's configuration-downloaded flag untouched.
         if(property == sylkDevice && (context instanceof SylkDeviceDeleteContext || context instanceof SylkDeviceAddedContext))
         {
            return;
         }
         // Also mark the target configuration downloaded flag to false
         BSylkDevice target = BSylkDevice.getSylkDeviceByName(getSylkDevice().getTag(), sylkContainer);
         if(null == target)
         {
            return;
         }
         target.setIsConfigurationDownloaded(false);
      }
      
      // A permission change is pushed to the children first. The selected device is then marked as
      // needing a configuration download, using the same lookup as above.
      if(property.equals(BSylkTime.paramPermissions))
      {
         applyParamPermissions();
         // Also mark the target configuration downloaded flag to false
         BISylkContainer      sylkContainer = SylkUtil.getSylkContainer(this);
         if(null == sylkContainer)
         {
            return;
         }
         BSylkDevice target = BSylkDevice.getSylkDeviceByName(getSylkDevice().getTag(), sylkContainer);
         if(null == target)
         {
            return;
         }
         target.setIsConfigurationDownloaded(false);
      }
   }
   
   // Rebuilds the selection range from the container's device name map entry under STRINGS[21],
   // with duplicates removed. The ordinal comes from BSylkDevice.getIndex for the current tag, so
   // the same device stays selected when the list changes. Setting the new enum fires changed()
   // for sylkDevice.
   private void refreshSylkDeviceEnum()
   {
      String[]           enums = null;

      Map<String, String[]>
                           deviceMap      = BSylkDevice.getSylkDeviceNameMap(getNavOrd());

      enums = deviceMap.get(STRINGS[21]);

      enums = uniqueStrings(enums);

      int enumVal = BSylkDevice.getIndex(getSylkDevice().getTag(), enums);

      BDynamicEnum newSylkLinks =
            BDynamicEnum.make
               (
                  enumVal,
                  BEnumRange.make(enums)
               );
      setSylkDevice(newSylkLinks);
   }

   // A LinkedHashSet keeps the first occurrence of each name in its original order, so
   // {"A","B","A"} becomes {"A","B"} and ordinals stay stable for the names that remain.
   private static String[] uniqueStrings(String[] strings)
   {
      LinkedHashSet<String> unique = new LinkedHashSet<String>(Arrays.asList(strings));
      return unique.toArray(new String[unique.size()]);
   }
   
   /**
    * Update the permission flags on contained params.
    */
   private void applyParamPermissions()
   {
      // The time-of-day param takes the read-only permission enum type, while the five field
      // params take the read-write type. Both tenantReadOnly and tenantReadWrite give the
      // time-of-day param tenantReadOnly. When VERSION_TMY is set, it instead gets the same
      // ordinal; any other value is carried over by ordinal.
      if(getParamPermissions().equals(BTenantReadWriteParamPermissionsEnum.tenantReadOnly)|| getParamPermissions().equals(
            BTenantReadWriteParamPermissionsEnum.tenantReadWrite))
      {
         getTodParam().setParamPermissions(BTenantReadParamPermissionsEnum.make(BTenantReadParamPermissionsEnum.tenantReadOnly.getOrdinal()));
         if(BSylkParam.VERSION_TMY)
         {
            getTodParam().setParamPermissions(BTenantReadParamPermissionsEnum.make(getParamPermissions().getOrdinal()));
         }
      }
      else
      {
         // Converting by ordinal assumes the current ordinal also exists in
         // BTenantReadParamPermissionsEnum.
         getTodParam().setParamPermissions(BTenantReadParamPermissionsEnum.make(getParamPermissions().getOrdinal()));
      }
      
      // The five field params all receive the same ordinal converted to the read-write enum type,
      // so they always share one permission.
      BTenantReadWriteParamPermissionsEnum permissions = BTenantReadWriteParamPermissionsEnum.make(getParamPermissions().getOrdinal());
      getYear().setParamPermissions(permissions);
      getMonth().setParamPermissions(permissions);
      getDay().setParamPermissions(permissions);
      getHour().setParamPermissions(permissions);
      getMinute().setParamPermissions(permissions);
   }

   @Override
   public void started() throws Exception
   {
      super.started();

      // Facets are set before the station check, so the yes/no text also appears when the
      // component starts outside a station.
      initFacets();
      if(!Sys.isStation())
      {
         return;
      }

      // The slot looked up by STRINGS[5] and the one removed by STRINGS[6] have identical encoded
      // text. A slot is therefore removed only after it has been found under that same name.
      BValue oldToolVersion = get(STRINGS[5]);
      if( null != oldToolVersion )
      {
         remove(STRINGS[6]);
      }
      // Permissions are applied again on every start, so the children match paramPermissions even
      // if they were saved out of step.
      applyParamPermissions();
      
      // get the current module version
      BHonVersion moduleVersion   = BHonVersion.getModuleVersion(BSylkTime.TYPE, RuntimeProfile.rt);

      // The finally block stamps toolVersion with the running module's version whether or not the
      // comparison throws. The version is therefore current after every station start.
      try
      {
         BHonVersion moduleToolVersion = getToolVersion();
         if(!(BHonVersion.isNull(moduleToolVersion)))
         {
            if(moduleToolVersion.compareToolVersion(moduleVersion) < 0)
            {
               // if needed, we can upgrade here since module and tool version don't match
            }
         }
      }
      finally
      {
         // set the current module version
         setToolVersion(moduleVersion);
      }

      // Each field param is told which part of the time it carries. The time-of-day param gets no
      // component here.
      getYear().setTimeComponent(BTimeComponentEnum.year);
      getMonth().setTimeComponent(BTimeComponentEnum.month);
      getDay().setTimeComponent(BTimeComponentEnum.day);
      getHour().setTimeComponent(BTimeComponentEnum.hours);
      getMinute().setTimeComponent(BTimeComponentEnum.minutes);
      
      // The time-of-day param has a category of its own, year, month and day share one, and hour
      // and minute share another.
      String hourCat = STRINGS[4];
      String whCat = STRINGS[3];
      String dateCat = STRINGS[2];

      getTodParam().setCategory(whCat);
      getYear().setCategory(dateCat);
      getMonth().setCategory(dateCat);
      getDay().setCategory(dateCat);
      getHour().setCategory(hourCat);
      getMinute().setCategory(hourCat);

      // The range is rebuilt before it is copied, so every child receives the refreshed enum and
      // not the saved one.
      refreshSylkDeviceEnum();
      getTodParam().setSylkDevice(getSylkDevice());
      getYear().setSylkDevice(getSylkDevice());
      getMonth().setSylkDevice(getSylkDevice());
      getDay().setSylkDevice(getSylkDevice());
      getHour().setSylkDevice(getSylkDevice());
      getMinute().setSylkDevice(getSylkDevice());
      
      // After this, each child's sylkDevice slot is read-only, and this component's started() and
      // changed() are the code that sets it.
      getTodParam().setReadOnlyFlagToSlot(BSylkParam.sylkDevice.getName()); 
      getYear().setReadOnlyFlagToSlot(BSylkParam.sylkDevice.getName()); 
      getMonth().setReadOnlyFlagToSlot(BSylkParam.sylkDevice.getName());  
      getDay().setReadOnlyFlagToSlot(BSylkParam.sylkDevice.getName()); 
      getHour().setReadOnlyFlagToSlot(BSylkParam.sylkDevice.getName()); 
      getMinute().setReadOnlyFlagToSlot(BSylkParam.sylkDevice.getName());       
      
      BISylkContainer   sylkContainer   = SylkUtil.getSylkContainer(this);
      if (null == sylkContainer)
      {
         return;
      }

      // validate and update status
      updateStatus(validate(sylkContainer));
   }

   // Gives the timeEditableFromZio boolean display text: the facet keys come from STRINGS[8] and
   // STRINGS[9], and the texts come from SylkConstants.
   private void initFacets()
   {
      final String yesTextFacets = STRINGS[8];
      final String noTextFacets = STRINGS[9];

      setFacets(timeEditableFromZio,
            BFacets.make
            (
               BFacets.make( yesTextFacets, SylkConstants.YES_TEXT ),
               BFacets.make( noTextFacets, SylkConstants.NO_TEXT )
            ));      
   }
   
   // The read request covers only the five field outputs, in the order year, month, day, hour,
   // minute. The time-of-day input is never read back.
   private List<Integer> collectOutputPVIDs()
   {
      List<Integer>  pvids = new ArrayList<Integer>();

      pvids.add(Integer.valueOf(getYear().getHostPVID(BSylkInputOutputParam.OUT)));
      pvids.add(Integer.valueOf(getMonth().getHostPVID(BSylkInputOutputParam.OUT)));
      pvids.add(Integer.valueOf(getDay().getHostPVID(BSylkInputOutputParam.OUT)));
      pvids.add(Integer.valueOf(getHour().getHostPVID(BSylkInputOutputParam.OUT)));
      pvids.add(Integer.valueOf(getMinute().getHostPVID(BSylkInputOutputParam.OUT)));

      return(pvids);
   }

   // The write map holds the time-of-day input plus the five field outputs, keyed by host PVID. If
   // two params report the same PVID, the later put replaces the earlier one. Every value is made
   // finite first.
   private Map<Integer, Float> collectWriteValues()
   {
      Map<Integer, Float>  values = new HashMap<Integer, Float>();
      
      values.put(Integer.valueOf(getTodParam().getHostPVID(BSylkInputParam.in)), toFiniteFloat(getTodParam().getIn()));
      values.put(Integer.valueOf(getYear().getHostPVID(BSylkInputOutputParam.OUT)), toFiniteFloat(getYear().getOUT()));
      values.put(Integer.valueOf(getMonth().getHostPVID(BSylkInputOutputParam.OUT)), toFiniteFloat(getMonth().getOUT()));
      values.put(Integer.valueOf(getDay().getHostPVID(BSylkInputOutputParam.OUT)), toFiniteFloat(getDay().getOUT()));
      values.put(Integer.valueOf(getHour().getHostPVID(BSylkInputOutputParam.OUT)), toFiniteFloat(getHour().getOUT()));
      values.put(Integer.valueOf(getMinute().getHostPVID(BSylkInputOutputParam.OUT)), toFiniteFloat(getMinute().getOUT()));

      return(values);
   }
   
   // The double is narrowed to float, and NaN or infinity becomes Float.MAX_VALUE. For example,
   // 1e40 overflows to Infinity when cast and is sent as MAX_VALUE. The read and apply paths
   // reject that same value.
   private Float toFiniteFloat(BStatusNumeric value)
   {
      float result = (float)value.getValue();
      if(Float.isNaN(result) || Float.isInfinite(result))
      {
         result = Float.MAX_VALUE;
      }
      return Float.valueOf(result);
   }

   // Checks year, month, day, hour and minute in that order and returns the first param whose OUT
   // host PVID equals pvid.
   private BSylkInputOutputParam  findParamByPVID(int pvid)
   {
      Property  paramProp = null;
      
      if(pvid == getYear().getHostPVID(BSylkInputOutputParam.OUT))
      {
         paramProp = BSylkTime.year;
      }
      else if(pvid == getMonth().getHostPVID(BSylkInputOutputParam.OUT))
      {
         paramProp = BSylkTime.month;
      }
      else if(pvid == getDay().getHostPVID(BSylkInputOutputParam.OUT))
      {
         paramProp = BSylkTime.day;
      }
      else if(pvid == getHour().getHostPVID(BSylkInputOutputParam.OUT))
      {
         paramProp = BSylkTime.hour;
      }
      else if(pvid == getMinute().getHostPVID(BSylkInputOutputParam.OUT))
      {
         paramProp = BSylkTime.minute;
      }

      return( (BSylkInputOutputParam) get(paramProp) );
   }

   public void readAndUpdateSylkTimeFromOnlineSylkDevice()
   {
      if(!Sys.isStation())
      {
         return;
      }

      BISylkContainer   sylkContainer = SylkUtil.getSylkContainer(this);
      if (null == sylkContainer)
      {
         return;
      }

      // This component is passed as the batch handler together with the five output PVIDs; the
      // results come back through notifyTransactionalReadBatchUpdate.
      sylkContainer.readSylkBatchPVIDs(this, collectOutputPVIDs());
   }
   
   public void writeSylkTimeToOnlineSylkDevice()
   {
      // With isReadOp false, the null map and status are never read, and the call goes straight to
      // writeToDevice.
      processBatchUpdate(null, null, false);
   }
   
   @Override
   public void notifyTransactionalReadBatchUpdate(ITransactionalBatchPVIDNotificationHandler  caller,
                                                  Map<Integer, Float>                         values,
                                                  BStatus                                     status)
   {
      processBatchUpdate(values, status, true);
   }
   
   // Synchronization keeps read results and write requests from running on this component at the
   // same time. After a read, the method returns unless VERSION_TMY is set; in that case it also
   // writes.
   private synchronized void processBatchUpdate(Map<Integer, Float> values, BStatus status, boolean isReadOp)
   {
      if(isReadOp)
      {
         applyReadValues(values, status);
         if(!BSylkParam.VERSION_TMY)
         {
            return;
         }
      }
      
      writeToDevice();
   }
   
   private void writeToDevice()
   {
      // The host time is copied into the params before the values are collected, so the write
      // carries the container's current time. writeFlag is set even when no container is found and
      // nothing is sent.
      applyHostTime();
      setWriteFlag(true);
      
      BISylkContainer   sylkContainer = SylkUtil.getSylkContainer(this);
      if (null == sylkContainer)
      {
         return;
      }

      sylkContainer.writeSylkBatchPVIDs(this, collectWriteValues());
   }

   private void applyReadValues(Map<Integer, Float> values, BStatus status)
   {
      // discard the results if the device was modified
      if (SylkUtil.isSylkDeviceModified(getYear()))
         return ;
      
      setStatus(status);

      // If the status is not ok, or is ok while VERSION_TMY is set, the method ends by setting the
      // STRINGS[10] fault cause.
      if(status.equals(BStatus.ok))
      {
         setFaultCause("");
         
         if(!BSylkParam.VERSION_TMY)
         {
            // sanity checks on result values
            Map<BSylkInputOutputParam, Float> finalValues = new HashMap<BSylkInputOutputParam, Float>();
            
            boolean isSame = true;
            boolean isFlagTrue = getWriteFlag();
            // A single NaN, infinite or MAX_VALUE entry abandons the whole batch before anything
            // is stored. isSame stays true only while every value equals the param's current OUT
            // after a float cast.
            for(Map.Entry<Integer, Float> entry : values.entrySet())
            {
               BSylkInputOutputParam param = findParamByPVID(entry.getKey().intValue());
               float value = entry.getValue().floatValue();
               if(Float.isNaN(value) || Float.isInfinite(value))
               {
                  return;
               }
               // BigDecimal comparison matches exactly the MAX_VALUE marker that toFiniteFloat
               // produces for values that are not finite.
               if(BigDecimal.valueOf(value).compareTo(BigDecimal.valueOf(Float.MAX_VALUE)) == 0)
               {
                  return;
               }
               finalValues.put(param, Float.valueOf(value));
               if(value != (float)param.getOUT().getValue())
               {
                  isSame = false;
               }
               if(BSylkParam.VERSION_TMY)
               {
                  break;
               }
            }
            // A set writeFlag marks a write still in progress. The first read that matches every
            // value clears it. While it is set and values differ, nothing is applied, so older
            // device values cannot overwrite the pending write. For example, if OUT hour is 10,
            // the device reports 11 and the flag is false, the device value is applied.
            if(isSame && isFlagTrue)
            {
               setWriteFlag(false);
            }
            if(!isSame && !isFlagTrue)
            {
               applyOutputValues(finalValues);
            }
            return;
         }
      }
      setFaultCause(STRINGS[10]);
   }
   
   private void pushHostTime(BAbsTime currentTime)
   {
      BISylkContainer   sylkContainer = SylkUtil.getSylkContainer(this);
      if (null == sylkContainer)
      {
         return;
      }

      String   logPrefix = STRINGS[20];
      // BMonth ordinals start at 0, so one is added to log January as 1.
      SylkDeviceLogger.getLogger().fine
                          (
                             logPrefix + currentTime.getYear() +
                             STRINGS[17] +
                             (currentTime.getMonth().getOrdinal() + 1) +
                             STRINGS[19] +
                             currentTime.getDay() +
                             STRINGS[16] +
                             currentTime.getHour() +
                             STRINGS[18] +
                             currentTime.getMinute()
                          );
      // The container's host time is set only after a container has been found. It is the same
      // value applyHostTime reads back before each write.
      sylkContainer.setSylkHostTime(currentTime);

      return;
   }

   private void applyOutputValues(Map<BSylkInputOutputParam, Float> values)
   {
      // The map is a HashMap, so entry order is not fixed. A bad value stops the loop after
      // earlier entries have already been written, and it also skips the host time update.
      for(Map.Entry<BSylkInputOutputParam, Float> entry : values.entrySet())
      {
         Float value = entry.getValue();
         if(Float.isNaN(value.floatValue()) || Float.isInfinite(value.floatValue()))
         {
            return;
         }
         if(BigDecimal.valueOf(value.floatValue()).compareTo(BigDecimal.valueOf(Float.MAX_VALUE)) == 0)
         {
            return;
         }
         entry.getKey().getOUT().setValue(value.floatValue());
         entry.getKey().getOUT().setStatus(BStatus.ok);
         if(BSylkParam.VERSION_TMY)
         {
            break;
         }
      }

      // Extra Logic to set hostTime
      BAbsTime hostTime = null;
      // Each OUT value is truncated by the int cast, so an hour of 9.7 becomes 9. Month is lowered
      // by one because BMonth.make takes a 0-based ordinal: 12 gives December. If either make call
      // throws, the error is logged, and neither OUT nor the host time changes.
      try
      {
         hostTime = BAbsTime.make
         (
               (int)getYear().getOUT().getValue(),
               BMonth.make((int)getMonth().getOUT().getValue() - 1),
            (int)getDay().getOUT().getValue(),
            (int)getHour().getOUT().getValue(),
            (int)getMinute().getOUT().getValue()
         );
      }
      catch(Exception e)
      {
         SylkDeviceLogger.getLogger().log(Level.SEVERE, STRINGS[22], e);
         return;
      }
      setOUT(hostTime);

      // Call to push the HostTime to SylkDevice.
      pushHostTime(hostTime);
   }
   
   @Override
   public void notifyTransactionalWriteBatchUpdate(ITransactionalBatchPVIDNotificationHandler  caller,
                                                   Map<Integer, Float>                         values,
                                                   BStatus                                     status)
   {
      // discard the results if the device was modified
      if (SylkUtil.isSylkDeviceModified(getYear()))
         return ;
      setStatus(status);

      // The fault cause is cleared only for an ok status while VERSION_TMY is not set. Every other
      // case sets STRINGS[0].
      if(status.equals(BStatus.ok))
      {
         setFaultCause("");
         if(!BSylkParam.VERSION_TMY)
         {
            return;
         }
      }
      setFaultCause(STRINGS[0]);
   }

   private void applyHostTime()
   {
      if(!Sys.isStation())
      {
         return;
      }

      BISylkContainer   sylkContainer = SylkUtil.getSylkContainer(this);
      if (null == sylkContainer)
      {
         return;
      }

      // get time from sylkContainer.getSylkHostTime()
      BAbsTime sylkHostTime = sylkContainer.getSylkHostTime();
      // With no host time in the container, the params keep their current values, and the caller
      // writes those instead.
      if(null == sylkHostTime)
      {
         return;
      }
      // Rebuilding from the calendar fields keeps minute precision, so seconds and milliseconds of
      // the host time are dropped.
      BAbsTime currentTime =
            BAbsTime.make
               (sylkHostTime.getYear(),
                sylkHostTime.getMonth(),
                sylkHostTime.getDay(),
                sylkHostTime.getHour(),
                sylkHostTime.getMinute());

      String   logPrefix = STRINGS[11];
      SylkDeviceLogger.getLogger().fine
                     (
                        logPrefix + currentTime.getYear() +
                        STRINGS[15] +
                        (currentTime.getMonth().getOrdinal() + 1) +
                        STRINGS[14] +
                        currentTime.getDay() +
                        STRINGS[13] +
                        currentTime.getHour() +
                        STRINGS[12] +
                        currentTime.getMinute()
                     );

      // The time-of-day input holds minutes since midnight: 14:35 gives 14 * 60 + 35 = 875.
      getTodParam().getIn().setValue(currentTime.getHour() * 60 + currentTime.getMinute());
      getTodParam().getIn().setStatus(BStatus.ok);

      getYear().getOUT().setValue(currentTime.getYear());
      getYear().getOUT().setStatus(BStatus.ok);

      // The month is stored 1-based, which matches the minus one that applyOutputValues applies
      // when reading it back.
      getMonth().getOUT().setValue(currentTime.getMonth().getOrdinal() + 1);
      getMonth().getOUT().setStatus(BStatus.ok);

      getDay().getOUT().setValue(currentTime.getDay());
      getDay().getOUT().setStatus(BStatus.ok);

      getHour().getOUT().setValue(currentTime.getHour());
      getHour().getOUT().setStatus(BStatus.ok);

      getMinute().getOUT().setValue(currentTime.getMinute());
      getMinute().getOUT().setStatus(BStatus.ok);

      setOUT(currentTime);
   }

   /**
    * Verify that the selected sylk device resolves and collect error strings.
    * 
    * @param sylkContainer container to look the device up in
    * @return list of error strings, empty if valid
    */
   public List<String> validate(BISylkContainer sylkContainer)
   {
      List<String> errorList = new ArrayList<String>();
      {
         // The only check is whether the selected tag still names a device in the container. A
         // range entry for a removed device therefore yields one lexicon error.
         BSylkDevice sylkLink = BSylkDevice.getSylkDeviceByName(getSylkDevice().getTag(), sylkContainer);

         if (null == sylkLink)
         {
            errorList.add(SylkDeviceLexicon.getLexicon().getText(STRINGS[1]));
         }
      }
      
      return(errorList);
   }

   /**
    * collect results from validation and update status and fault cause.
    * 
    * @param errorList
    */
   public void updateStatus(List<String> errorList)
   {
      // An empty list clears the fault when VERSION_TMY is not set. Otherwise the status becomes
      // fault, and only the first error in the list becomes the fault cause.
      if(errorList.isEmpty())
      {
         setStatus(BStatus.ok);
         setFaultCause("");
         if(!BSylkParam.VERSION_TMY)
         {
            return;
         }
      }
      setStatus(BStatus.fault);
      setFaultCause(errorList.get(0));
   }
}
