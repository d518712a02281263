/*
 * Gives each parameter of every Sylk device in a container two IDs, written as facets on one of
 * its slots: a fresh PVID requested from the container, and a reserved PVID taken either from
 * fixed per-type tables or from per-device counters. generatePVIDs first rebuilds the counter map
 * keyed by device name, then walks every device's params and dispatches each one by its runtime
 * type to a handler that picks the reserved value and the slot. Every handler ends in
 * setPVIDFacets, which logs and throws a LocalizableRuntimeException on a null slot or a reserved
 * value of -1. requestNewPVID does the same when the container returns -1. Message texts and facet
 * keys come from a static table decoded when the class loads.
 */
package com.honeywell.sylkdevice.compiler;

import com.honeywell.sylkdevice.BC7400SylkDevice;
import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BISylkDevice;
import com.honeywell.sylkdevice.BSylkActuatorDevice;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR42SylkDevice;
import com.honeywell.sylkdevice.BTR4XSylkDevice;
import com.honeywell.sylkdevice.BTR7XSylkDevice;
import com.honeywell.sylkdevice.configuration.BCO2Param;
import com.honeywell.sylkdevice.configuration.BFanCommand;
import com.honeywell.sylkdevice.configuration.BHumidityParam;
import com.honeywell.sylkdevice.configuration.BNetworkSetpointParam;
import com.honeywell.sylkdevice.configuration.BSensorOffsetParam;
import com.honeywell.sylkdevice.configuration.BSylkActuatorInputParam;
import com.honeywell.sylkdevice.configuration.BSylkActuatorOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkInputOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkInputParam;
import com.honeywell.sylkdevice.configuration.BSylkOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BSystemCommand;
import com.honeywell.sylkdevice.configuration.BTR42NWSetpointAdditionalConfig;
import com.honeywell.sylkdevice.configuration.BTR4XHumidityParamAdditionalConfig;
import com.honeywell.sylkdevice.configuration.BTR4XTempParamAdditionalConfig;
import com.honeywell.sylkdevice.configuration.BTemperatureParam;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BLong;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Slot;

/**
 * 
 * Assigns PVIDs (Parameter Value IDs) to the parameters of the Sylk devices of a container.
 * 
 */
public class PVIDGenerator
{                              
    public PVIDGenerator()
    {
    }
    
    /**
     * Processes devices in array order and each device's params in list order, so the fresh PVIDs
     * the container hands out follow that order. Any failure ends the whole run with a
     * LocalizableRuntimeException, and params handled before it keep the facets they were given.
     */
    public void generatePVIDs( BISylkContainer container )
    {
        // Drops entries from an earlier run, so devices no longer in the container keep none;
        // entries for devices still present are rebuilt by initCounters anyway.
        counters.clear();
        BSylkDevice[] devices = container.getSylkDevices();
        
        // Must run before the loop, because the in, out and in-out handlers look up counters by
        // device name for every device.
        initCounters(container, devices);
        
        for( int i = 0; i < devices.length; ++i )
        {            
            BSylkDevice device = devices[i];
            // The name is the counter map key, so two devices with the same name share the entry
            // that was put last.
            String deviceName = device.getName();
          
            
            List<BSylkParam> params = device.getSylkParams(container);
            for( int j = 0; j < params.size(); ++j )
            {
                BSylkParam param = params.get(j);
                assignParamPVIDs(container, device, deviceName, param);
            }
        } 
    }
    
    /**
     * The else-if chain stops at the first match, so a param that is an instance of several tested
     * types takes the earliest branch, and reordering branches changes its reserved PVID and slot.
     * Example: a BCO2Param gets the in-out base on its OUT slot, which is 514 on a TR4X device and
     * 8194 on a TR7X.
     */
    private void assignParamPVIDs(BISylkContainer container, BISylkDevice device, String deviceName, BSylkParam param )
    {
        // Requested before the type check so every branch receives it; a param of an unhandled
        // type still takes one from the container before the last branch throws.
        long pvid = requestNewPVID( container, param, deviceName );
        
        if( param instanceof BTemperatureParam )
        {
            assignTemperaturePVIDs(container, device, deviceName, param, pvid);
        }
        else if( param instanceof BHumidityParam )
        {
            assignHumidityPVIDs(container, device, deviceName, param, pvid);
        }
        else if( param instanceof BCO2Param )
        {
            // A BC7400 device has no in-out base (-1), so setPVIDFacets throws for a CO2 param
            // here.
            applyOutputPVIDAt(container, param, getInOutBaseForDevice(device), pvid, deviceName);
        }
        else if( param instanceof BSylkActuatorInputParam )
        {
            BSylkActuatorInputParam actuatorParam =
                (BSylkActuatorInputParam)param;
            // Any input type ordinal other than 0 or 1 gives -1, which setPVIDFacets turns into an
            // error.
            int reservedPVID = actuatorInputPVID( actuatorParam );
    
            applyInputPVID(container, param, reservedPVID, pvid, deviceName);
        }
        else if( param instanceof BSylkActuatorOutputParam )
        {
            BSylkActuatorOutputParam actuatorParam =
                (BSylkActuatorOutputParam)param;
            // Output type ordinals outside 0 to 4 give -1 and fail in the same way.
            int reservedPVID = actuatorOutputPVID( actuatorParam );
    
            applyOutputPVID(container, param, reservedPVID, pvid, deviceName);
        }
        else if( param instanceof BSensorOffsetParam )
        {
            assignSensorOffsetPVID(container, device, param, pvid, deviceName);
        }
    
        // input parameters
        else if( param instanceof BSylkInputParam )
        {
            assignInputPVID(container, param, pvid, deviceName);
        }
    
        // output parameters
        else if( param instanceof BSylkOutputParam )
        {
            assignOutputOnlyPVID(container, device, param, pvid, deviceName);
        }
    
        // command parameters
        else if( param instanceof BSylkInputOutputParam )
        {
            assignCommandPVIDs(container, device, deviceName, param, pvid);
        }
        else
        {
            // Reached only for a param matching none of the tested types; the message names the
            // device and the run stops.
            String error = 
                SylkDeviceLexicon.getLexicon().getText(
                    strings[5], 
                    new String[]{deviceName});        
            logMessage( container, Level.SEVERE, error );
            throw new LocalizableRuntimeException( 
                BISylkDevice.TYPE.getModule().getModuleName(), 
                error );            
        }            
    }
    
    /**
     * Writes to the OUT slot for actuator outputs; it makes the same write as applyOutputPVIDAt.
     */
    private void applyOutputPVID(BISylkContainer container, BSylkParam param,
                                 int reservedPVID, long pvid, String deviceName)
    {
        setPVIDFacets( container, param, reservedPVID, pvid, 
            BSylkOutputParam.OUT, deviceName );
    }
    
    /**
     * Writes to the in slot for actuator inputs.
     */
    private void applyInputPVID(BISylkContainer container, BSylkParam param,
                                int reservedPVID, long pvid, String deviceName)
    {
        setPVIDFacets( container, param, reservedPVID, pvid,
            BSylkInputParam.in, deviceName);
    }
    
    /**
     * Maps ordinal 0 to 4097 and ordinal 1 to 4096, the reverse of ordinal order.
     */
    private int actuatorInputPVID( BSylkActuatorInputParam param )
    {
        int retVal = -1;

        switch( param.getInputType().getOrdinal() )
        {
            case 0 :
                retVal = 4097;
                break;
    
            case 1 :
                retVal = 4096;
                break;
        }
        return retVal;
    }
    
    /**
     * Ordinals 0 to 4 map to consecutive values from 12288, so ordinal 2 gives 12290.
     */
    private int actuatorOutputPVID( BSylkActuatorOutputParam param )
    {
        int retVal = -1;

        switch( param.getOutputType().getOrdinal() )
        {
            case 0 :
                retVal = 12288;
                break;

            case 1 :
                retVal = 12289;
                break;

            case 2 :
                retVal = 12290;
                break;

            case 3 :
                retVal = 12291;
                break;

            case 4 :
                retVal = 12292;
                break;
        }
        return retVal;
    }
    
    /**
     * The param goes on its OUT slot with the device's out base: 513 on TR4X, 8193 on TR7X or
     * BC7400, and -1 (an error) otherwise. On TR4X its extra config object also gets reserved 1025
     * on its sensor offset slot, the same value sensorOffsetPVID gives for sensor ordinal 1.
     */
    private void assignHumidityPVIDs(BISylkContainer container,
                                     BISylkDevice device,
                                     String deviceName,
                                     BSylkParam param, long pvid)
    {
        applyOutputPVIDAt(container, param, getOutBaseForDevice(device), pvid, deviceName);
        
        if( device instanceof BTR4XSylkDevice )
        {
            BHumidityParam humidityParam = (BHumidityParam)param;
            // The config is its own component, so it gets its own fresh PVID from the container
            // instead of reusing pvid.
            long trPVID = requestNewPVID( container, 
                humidityParam.getTR4XConfig(), deviceName );
           
            setPVIDFacets( container, 
                humidityParam.getTR4XConfig(),
                1025, 
                trPVID,
                BTR4XHumidityParamAdditionalConfig.defaultSensorOffsetValue,
                deviceName );
        }
    }
    
    /**
     * Takes the device's in base but writes it to the OUT slot: 512 on TR4X, 8192 on TR7X or
     * BC7400. The TR4X config gets reserved 1024, matching sensorOffsetPVID for sensor ordinal 0.
     */
    private void assignTemperaturePVIDs(BISylkContainer container,
                                        BISylkDevice device,
                                        String deviceName,
                                        BSylkParam param, long pvid)
    {
        applyOutputPVIDAt(container, param, getInBaseForDevice(device), pvid, deviceName);

        if( device instanceof BTR4XSylkDevice )
        {
            BTemperatureParam temperatureParam = 
                (BTemperatureParam)param;
            long trPVID = requestNewPVID( container, 
                temperatureParam.getTR4XConfig(), deviceName );
    
            setPVIDFacets( container, 
                temperatureParam.getTR4XConfig(),
                1024,
                trPVID,
                BTR4XTempParamAdditionalConfig.defaultSensorOffsetValue,
                deviceName );
        }
    }
    
    /**
     * System and fan commands on a TR7X device that are not configured as network setpoints take
     * the out counter value on both their in and OUT slots. Every other in-out param, including
     * those commands when configured as network setpoints, goes to assignNetworkSetpointPVIDs.
     */
    private void assignCommandPVIDs(BISylkContainer container,
                                    BISylkDevice device,
                                    String deviceName,
                                    BSylkParam param, long pvid)
    {
        boolean usesOutPVID = false;
        if( device instanceof BTR7XSylkDevice )
        {
            if( param instanceof BSystemCommand
                || param instanceof BFanCommand )
            {
                // The cast holds because this method is reached only from the
                // BSylkInputOutputParam branch.
                if( ! ((BSylkInputOutputParam)param).isConfiguredAsNetworkSetpoint() )
                {
                    usesOutPVID = true;
    
                    // Read once and used for both slots, so in and OUT carry identical facets.
                    int reservedPVID = getOutPVIDFor( deviceName );
                    setPVIDFacets( container, param, reservedPVID, pvid, 
                        BSylkInputOutputParam.in, deviceName );
                    setPVIDFacets( container, param, reservedPVID, pvid, 
                        BSylkInputOutputParam.OUT, deviceName );
                }
            }
        }
        // The flag makes sure exactly one of the two paths writes this param's facets.
        if( ! usesOutPVID )
        {
            assignNetworkSetpointPVIDs(container, device, param, pvid, deviceName);                        
        }        
    }
    
    /**
     * Each param reaching here gets the in-out counter value on its in and OUT slots. A network
     * setpoint on a TR42 device also gets two extra fresh PVIDs, used as host limit PVIDs on its
     * config's lowLimit and highLimit slots.
     */
    private void assignNetworkSetpointPVIDs(BISylkContainer container,
                                            BISylkDevice device,
                                            BSylkParam param, 
                                            long pvid,
                                            String deviceName)
    {
        if( param instanceof BNetworkSetpointParam
            && device instanceof BTR42SylkDevice )
        {
            BNetworkSetpointParam networkParam = 
                (BNetworkSetpointParam)param;
            // Two requests for the same config component, low first, then high.
            long lowPVID = requestNewPVID( container, 
                networkParam.getTR4XConfig(), deviceName );
            long highPVID = requestNewPVID( container, 
                networkParam.getTR4XConfig(), deviceName );
    
            // Device-side limit PVIDs come from the in-out counter through createLimits; the
            // host-side ones are the values just requested.
            PVIDLimits limits = createLimits(device);
            limits.setHostLowLimitPVID(lowPVID);
            limits.setHostHighLimitPVID(highPVID);
            
            // The encoded entries at indices 6 and 9 are stored identically, as are 7 and 8, and
            // they also match entries 4 and 2. So both limit slots use the same two keys as
            // setPVIDFacets: the device-side PVID as an int, and the host PVID as a BLong.
            BFacets hostFacets = BFacets.make(
                BFacets.make( strings[6], limits.getLowLimitPVID() ), 
                BFacets.make(
                    strings[7], 
                    BLong.make( limits.getHostLowLimitPVID() ) ) );
            BTR42NWSetpointAdditionalConfig config = networkParam.getTR4XConfig();
            config.setFacets( 
                    BTR42NWSetpointAdditionalConfig.lowLimit, hostFacets );
    
            // Same pair for the high limit, built with the keys in the other argument order.
            hostFacets = BFacets.make(
                BFacets.make( strings[9], limits.getHighLimitPVID() ), 
                BFacets.make(
                    strings[8], 
                    BLong.make( limits.getHostHighLimitPVID() ) ) );
            config.setFacets( 
                    BTR42NWSetpointAdditionalConfig.highLimit, hostFacets );
        }
    
        // Read after the limit work, so on a TR42 network setpoint the two createLimits reads of
        // the in-out counter happen first.
        int reservedPVID = getInOutPVIDFor( deviceName );
        setPVIDFacets( container, 
                       param, 
                       reservedPVID, 
                       pvid, 
                BSylkInputOutputParam.in,
                       deviceName );
        setPVIDFacets( container, 
                       param, 
                       reservedPVID, 
                       pvid, 
                BSylkInputOutputParam.OUT,
                       deviceName );
    }
    
    private void assignOutputOnlyPVID(BISylkContainer container,
                                      BISylkDevice device,
                                      BSylkParam param,
                                      long pvid, String deviceName)
    {
        // Plain output params use the device's out counter.
        int reservedPVID = getOutPVIDFor( deviceName );
        setPVIDFacets( container, param, reservedPVID, pvid, 
            BSylkOutputParam.OUT, deviceName );
    }
    
    private void assignInputPVID(BISylkContainer container,
                                 BSylkParam param,
                                 long pvid, String deviceName)
    {
        // Plain input params use the device's in counter.
        int reservedPVID = getInPVIDFor( deviceName );
        setPVIDFacets( container, param, reservedPVID, pvid,
            BSylkInputParam.in, deviceName );
    }

    private void assignSensorOffsetPVID(BISylkContainer container,
                                         BISylkDevice device,
                                         BSylkParam param, 
                                         long pvid,
                                         String deviceName)
    {
        BSensorOffsetParam offsetParam = 
            (BSensorOffsetParam)param;
        // The reserved value depends on both device type and selected sensor; an unsupported
        // combination gives -1 and an error.
        setPVIDFacets( container, param, 
                       sensorOffsetPVID( device, offsetParam ), 
                       pvid,
                       BSensorOffsetParam.defaultValue, deviceName );        
    }

    /**
     * Shared by the temperature, humidity and CO2 paths, whose reserved value is a fixed
     * per-device base.
     */
    private void applyOutputPVIDAt(BISylkContainer container,
                                   BSylkParam param, int reservedPVID, long pvid, String deviceName)
    {
        setPVIDFacets( container, param, reservedPVID, pvid,
            BSylkOutputParam.OUT, deviceName );
    }
    
    /**
     * -1 from the container means no PVID could be given. In that case a general message and a
     * device-specific message are logged, then the exception stops generatePVIDs. The int result
     * widens to the long that callers keep.
     */
    private int requestNewPVID( BISylkContainer container, 
                                BComponent point,
                                String deviceName )
    {
        int pvid = container.getSylkNewPVID( point );
        if( pvid == -1 )
        {
            logMessage( container, Level.SEVERE, 
                SylkDeviceLexicon.getLexicon().getText( 
                    strings[1] ) );
            
            String error = 
                SylkDeviceLexicon.getLexicon().getText( 
                    strings[0], 
                    new String[]{deviceName});
            
            logMessage( container, Level.SEVERE, error );
            throw new LocalizableRuntimeException( 
                BISylkDevice.TYPE.getModule().getModuleName(), 
                error);    
        }
        return pvid;
    }
    
    /**
     * Each message goes to both the module logger and the container's own log.
     */
    private void logMessage( BISylkContainer container, Level logLevel, String message )
    {
        SylkDeviceLogger.getLogger().log( logLevel, message );
        container.logSylkMessage( logLevel, message );    
    }
    
    /**
     * Every facet write passes through here. A null slot or a reserved value of -1, which comes
     * from any lookup with no match, is logged and thrown with the device and point names
     * unescaped. Otherwise the slot's facets become one BFacets holding the reserved int and the
     * fresh PVID as a BLong.
     */
    private void setPVIDFacets( BISylkContainer container, 
                                BComponent point, 
                                int reservedPVID,
                                long pvid,
                                Slot slot,
                                String deviceName )
    {
        if( slot == null || reservedPVID == -1 )
        {
            String error = 
                SylkDeviceLexicon.getLexicon().getText( 
                    strings[3], 
                            SylkUtil.getUnescapedStringArray( 
                                new String[]{deviceName, point.getName()} ) );
            
            logMessage( container, Level.SEVERE, error );
            throw new LocalizableRuntimeException( 
                BISylkDevice.TYPE.getModule().getModuleName(), 
                error);            
        }
        
        // BFacets.make with two facets merges both single-key facets into one.
        BFacets facets = 
            BFacets.make(
                BFacets.make( strings[4], reservedPVID ), 
                BFacets.make(
                    strings[2], 
                    BLong.make( pvid ) ) );
        
        point.setFacets( slot, facets );
    }
    
    private int getInPVIDFor( String deviceName )
    {
        // Needs an entry put by initCounters for this device name.
        PVIDCounters pvidCounters = counters.get(deviceName);
        return pvidCounters.getInPVIDCounter();
    }
    
    private int getOutPVIDFor( String deviceName )
    {
        PVIDCounters pvidCounters = counters.get(deviceName);
        return pvidCounters.getOutPVIDCounter();        
    }
    
    private int getInOutPVIDFor( String deviceName )
    {
        PVIDCounters pvidCounters = counters.get(deviceName);
        return pvidCounters.getInOutPVIDCounter();        
    }
    
    /**
     * Fixed in base: 512 for TR4X, 8192 for TR7X and BC7400, -1 for other types.
     */
    private int getInBaseForDevice( BISylkDevice device )
    {
        int retVal = -1;
        
        if( device instanceof BTR4XSylkDevice )
        {
            retVal = 512;
        }
        else if( device instanceof BTR7XSylkDevice 
                 || device instanceof BC7400SylkDevice )
        {
            retVal = 8192;
        }
        return retVal;        
    }

    /**
     * Fixed out base: 513 for TR4X, 8193 for TR7X and BC7400, -1 otherwise.
     */
    private int getOutBaseForDevice( BISylkDevice device )
    {
        int retVal = -1;
        
        if( device instanceof BTR4XSylkDevice )
        {
            retVal = 513;
        }
        else if( device instanceof BTR7XSylkDevice 
                 || device instanceof BC7400SylkDevice )
        {
            retVal = 8193;
        }
        return retVal;        
    }

    /**
     * Fixed in-out base: 514 for TR4X, 8194 for TR7X; BC7400 is not listed and gets -1.
     */
    private int getInOutBaseForDevice( BISylkDevice device )
    {
        int retVal = -1;
        
        if( device instanceof BTR4XSylkDevice )
        {
            retVal = 514;
        }
        else if( device instanceof BTR7XSylkDevice )
        {
            retVal = 8194;
        }
        return retVal;        
    }

    /**
     * TR4X maps sensor ordinals 0 to 2 to 1024 to 1026, and TR7X maps them to 16384 to 16386. Any
     * other device type or ordinal leaves -1.
     */
    private int sensorOffsetPVID( BISylkDevice device, BSensorOffsetParam param )
    {
        int retVal = -1;
        if( device instanceof BTR4XSylkDevice )
        {
            switch( param.getSelectSensor().getOrdinal() )
            {
                case 0:
                    retVal = 1024;
                    break;
                    
                case 1:
                    retVal = 1025;
                    break;

                case 2:
                    retVal = 1026;
                    break;
            }
        }
        else if( device instanceof BTR7XSylkDevice )
        {
            switch( param.getSelectSensor().getOrdinal() )
            {
                case 0:
                    retVal = 16384;
                    break;
                    
                case 1:
                    retVal = 16385;
                    break;

                case 2:
                    retVal = 16386;
                    break;
            }
        }
        return retVal;
        
    }
    
    /**
     * Both device-side limits come from getInOutPVIDFor, called once for low and then once for
     * high.
     */
    private PVIDLimits createLimits(BISylkDevice device)
    {
        String name = ((BComponent) device).getName();
        PVIDLimits limits = new PVIDLimits(this);
        limits.setLowLimitPVID( getInOutPVIDFor( name ) );
        limits.setHighLimitPVID( getInOutPVIDFor( name ) );

        return limits;
    }
    
    /**
     * TR4X devices start with in 256, out 768, in-out 1536, plus a changeable configuration
     * counter at TR42Compiler.CHANGEABLE_CFG_PVID_BASE. TR7X devices start with 4096, 12288 and
     * 24576. BC7400 and actuator devices get no entry, and any other type is only logged at INFO
     * level.
     */
    private void initCounters(BISylkContainer container, BISylkDevice[] devices)
    {
        for (int i = 0; i < devices.length; ++ i)
        {
            BISylkDevice device = devices[i];
            String deviceName = ((BComponent) device).getName();
            
            // TR4X is tested before TR7X, so a device that is both gets the TR4X starting values.
            if( device instanceof BTR4XSylkDevice )
            {
                PVIDCounters pvidCounters = new PVIDCounters(this);
                pvidCounters.setInPVIDCounter( 256 );
                pvidCounters.setOutPVIDCounter( 768 );
                pvidCounters.setInOutPVIDCounter( 1536 );
                pvidCounters.setChangeableCfgPVIDCounter( TR42Compiler.CHANGEABLE_CFG_PVID_BASE );
                counters.put(deviceName, pvidCounters);
            }
            else if( device instanceof BTR7XSylkDevice )
            {
                PVIDCounters pvidCounters = new PVIDCounters(this);
                pvidCounters.setInPVIDCounter( 4096 );
                pvidCounters.setOutPVIDCounter( 12288 );
                pvidCounters.setInOutPVIDCounter( 24576 );
                counters.put(deviceName, pvidCounters);
            }
            else
            {
                if( device instanceof BC7400SylkDevice )
                {
                     // no PVID counters for this device type
                }
                else if( device instanceof BSylkActuatorDevice )
                {
                     // no PVID counters for this device type
                }
                else
                {
                    String message = 
                        SylkDeviceLexicon.getLexicon().getText( 
                            strings[10] );
                    logMessage( container, Level.INFO, message );
                }                
            }
        }                
    }

    /**
     * Rebuilt on each generatePVIDs call and read by every counter-based handler during that call.
     */
    private Map<String, PVIDCounters> counters = new HashMap<String, PVIDCounters>();
    /**
     * Used by index: 0 and 1 for failed PVID requests, 2 and 4 for facet keys, 3 for a bad slot or
     * reserved value, 5 for an unhandled param type, 6 to 9 for limit facet keys, 10 for an
     * unsupported device type.
     */
    static private final String[] strings;
    
    // the strings are stored XOR-encoded with a five-value key
    static
    {
        // Entries are kept encoded and are made readable here, before any method can use them.
        String[] c = new String[] { "@\017q!F^\026v )F\030q)\011R\025}\003\007B=}3\001S\034", "@\017q!F^\026v )F\030q)\011R\025}", "X\026k18f0\\", "@\017q!FS\030v+\007D8k6\001W\027", "C\000t.8f0\\", "@\017q!FE\027k0\030@\026j1\015T)y7\011]", "C\000t.8f0\\", "X\026k18f0\\", "X\026k18f0\\", "C\000t.8f0\\", "@\017q!F^\026[*\035^\015}7\033v\026j\001\015F\020{ <I\011}" };
        for (int n = 0; n < c.length; ++n)
        {
            char[] d = c[n].toCharArray();
            for (int f = 0; f < d.length; ++f)
            {
                int j;
                // The key depends only on the position modulo 5, so it repeats every five chars;
                // XOR is its own inverse, so the same step both encodes and decodes.
                switch (f % 5)
                {
                case 0: 
                    j = 48;
                    break;
                case 1: 
                    j = 121;
                    break;
                case 2: 
                    j = 24;
                    break;
                case 3: 
                    j = 69;
                    break;
                default: 
                    j = 104;
                    break;
                }
                d[f] = (char)(d[f] ^ j);
            }
            // Interned, so identical decoded entries share one String instance.
            c[n] = new String(d).intern();
        }
        strings = c;
    }

}
