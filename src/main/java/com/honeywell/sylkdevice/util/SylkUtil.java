package com.honeywell.sylkdevice.util;

import com.honeywell.sylkdevice.BISylkComponentWrapper;
import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkActuatorDevice;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR40SylkDevice;
import com.honeywell.sylkdevice.BTR42SylkDevice;
import com.honeywell.sylkdevice.BTR7XSylkDevice;
import com.honeywell.sylkdevice.INotificationHandler;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileData;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableEntry;
import com.honeywell.sylkdevice.configuration.BBypassTimeParam;
import com.honeywell.sylkdevice.configuration.BFanCommand;
import com.honeywell.sylkdevice.configuration.BOccupancyOverrideCommand;
import com.honeywell.sylkdevice.configuration.BOccupancyStatus;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BSystemCommand;
import com.honeywell.sylkdevice.configuration.BSystemStatus;
import com.honeywell.sylkdevice.configuration.BTimeFieldParam;
import com.honeywell.sylkdevice.configuration.BTimeOfDayParam;
import com.honeywell.sylkdevice.configuration.BZelixParam;
import com.honeywell.sylkdevice.enums.BEnumScheduleLabels;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;

import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLink;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.util.BBitSet;

/**
 * The SylkUtil is a utility class, which provided utility functions which are used across the sylk device package.
 *
 */
public final class SylkUtil
{

    private static final String[] stringTable;
    private static String specialChars;
    // characters of an enum tag the wall module's display cannot show: it shows letters, digits, '-' and ' ' (not readable from the code)
    private final static char[] EMPTY_CHARS = "!\"#$%&'()*+,./:;<=>?@[\\]^_`{|}~".toCharArray();

    /**
     * SylkUtil constructor to restrict the object creation of this class.
     */
    private SylkUtil()
    {
    }

    /**
     * Determines whether the supplied BSylkDevice is the TR7X
     *
     * @param sylkDevice - BSylkDevice instance to be checked for the type.
     * @return true if TR7X device. Otherwise return false.
     */
    public static boolean isTR7XSylkDevice(BSylkDevice sylkDevice)
    {
        return (sylkDevice instanceof BTR7XSylkDevice);
    }

    /**
     * Determines whether the supplied BSylkDevice is the TR4X
     *
     * @param sylkDevice - BSylkDevice instance to be checked for the type.
     * @return true if TR4X device. Otherwise return false.
     */
    public static boolean isTR4XSylkDevice(BSylkDevice sylkDevice)
    {
        return ((isTR42SylkDevice(sylkDevice)) || (isTR40SylkDevice(sylkDevice)));
    }

    /**
     * Determines whether the supplied BSylkDevice is the TR42
     *
     * @param sylkDevice - BSylkDevice instance to be checked for the type.
     * @return true if TR42 device. Otherwise return false.
     */
    public static boolean isTR42SylkDevice(BSylkDevice sylkDevice)
    {
        return (sylkDevice instanceof BTR42SylkDevice);
    }

    /**
     * Determines whether the supplied BSylkDevice is the TR40
     *
     * @param sylkDevice - BSylkDevice instance to be checked for the type.
     * @return true if TR40 device. Otherwise return false.
     */
    public static boolean isTR40SylkDevice(BSylkDevice sylkDevice)
    {
        return (sylkDevice instanceof BTR40SylkDevice);
    }

    /**
     * Determine the whether the supplied <code>BSylkDevice</code> is <code>BSylkActuatorDevice</code>
     *
     * @param sylkDevice <code>BSylkDevice</code> to check the type
     * @return return true if the instance is <code>BSylkActuatorDevice</code> otherwise return false
     */
    public static boolean isSylkActuatorDevice(BSylkDevice sylkDevice)
    {
        return (sylkDevice instanceof BSylkActuatorDevice);
    }


    /**
     * Return the BFacets instance created by having the received string.
     *
     * @param str - input string to be converted to BFacets.
     * @return the BFacets instance created by having the received string.
     */
    public static BFacets getFacets(String str)
    {
        BFacets facets = null;
        try
        {
            facets = BFacets.make(str);
        } catch (IOException e)
        {
            SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
        }
        return facets;
    }

    /**
     * Retrieve BBitSet from the received string.
     *
     * @param input - String from which BBitSet has to be retrieved.
     * @return the BitSet retrieved from the received string.
     */
    public static BBitSet decodeFromString(String input)
    {
        BBitSet bits = BBitSet.EMPTY;

        try
        {
            bits = (BBitSet) bits.decodeFromString(input);
        } catch (IOException e)
        {
            SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
        }
        return bits;
    }

    /**
     * This method determines whether the values contained in the received integer array are unique or not.
     * If all the values are unique then return true. Otherwise return false
     *
     * @param intArray input integer array.
     * @return true if all the values are unique. Else return false.
     */
    public static boolean isValuesUniqueinArray(int[] intArray)
    {
        Arrays.sort(intArray);
        for (int i = 0, iLength = intArray.length; i < iLength; i++)
        {
            // compare
            if (i < iLength - 1 && intArray[i] == intArray[i + 1])
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Retrieve the BISylkContainer instance recursively from sylk component.
     *
     * @param component Input component from which BISylkContainer to be found.
     * @return the BISylkContainer instance
     */
    public static BISylkContainer getSylkContainer(BComponent component)
    {
        if (null == component)
        {
            return null;
        }
        while ((null != component) && !(component instanceof BISylkContainer))
        {
            component = (BComponent) component.getParent();
        }
        return (BISylkContainer) component;
    }

    /**
     * This gets unescaped string array of the received string array.
     *
     * @param escapedStrings - strings to be unescaped.
     * @return the unescaped string array.
     */
    public static String[] getUnescapedStringArray(String[] escapedStrings)
    {
        String[] unescapedStrings = new String[escapedStrings.length];
        for (int i = 0, iLength = escapedStrings.length; i < iLength; i++)
        {
            try
            {
                unescapedStrings[i] = SlotPath.unescape(escapedStrings[i]);
            } catch (Exception e)
            {
                unescapedStrings[i] = escapedStrings[i];
            }
        }
        return unescapedStrings;
    }


    /**
     * Retrieve BSylkDevice from the BSylkParam
     *
     * @param sylkParam     - parameter whose assigned device is looked up.
     * @param sylkContainer - container holding the sylk devices.
     * @return the assigned BSylkDevice, or null if none is assigned or found.
     */
    public static BSylkDevice getSylkDeviceFromSylkParam(BSylkParam sylkParam, BISylkContainer sylkContainer)
    {
        String deviceName = sylkParam.getSylkDevice().getTag();
        if (stringTable[13].equals(deviceName))
        {
            return null;
        }
        BSylkDevice[] sylkDevices = sylkContainer.getSylkDevices();
        for (BSylkDevice sylkDevice : sylkDevices)
        {
            if (sylkDevice.getName().equals(deviceName))
            {
                return sylkDevice;
            }
        }
        return null;
    }

    /**
     * Determine whether the supplied sylkDevice is null or not. If null, then device is not assigned.
     * Return true of not assigned. Otherwise return false
     *
     * @param sylkDevice - BSylkdevice instance to be checked.
     * @return true if sylkdevice is not assigned or not available. Otherwise return false
     */
    public static boolean isSylkDeviceNullOrNotAssigned(BSylkDevice sylkDevice)
    {
        if (null == sylkDevice)
        {
            return true;
        }
        return (-1 == sylkDevice.getAddress().getOrdinal());
    }


    /**
     * Determine whether the supplied sylkDevice is null or not. If null, then device is not assigned.
     * Return true of not assigned or modified. Otherwise return false
     *
     * @param sylkDevice - BSylkdevice instance to be checked.
     * @return true if sylkDevice is not assigned, not available or modified. Otherwise return false
     */
    public static boolean isSylkDeviceNullOrNotAssignedOrModified(BSylkDevice sylkDevice)
    {
        if (null == sylkDevice)
        {
            return true;
        }
        if (!sylkDevice.getIsConfigurationDownloaded())
        {
            return true;
        } else
        {
            return (-1 == sylkDevice.getAddress().getOrdinal());
        }
    }

    /**
     * Reads the host PVID from the facets of the component slot with the same name as the supplied slot.
     *
     * @param component - component owning the slot.
     * @param slot      - slot whose facets are read.
     * @return the host PVID stored in the slot facets
     */
    public static int getHostPVIDsForSlot(BComponent component, Slot slot)
    {
        return BInteger.make(component.getSlotFacets(component.getSlot(slot.getName())).get(stringTable[10]).toString()).getInt();
    }


    public static boolean isOrdSylkParameter(BOrd sylkParamOrd)
    {
        try
        {
            if ((BOrd.NULL == sylkParamOrd) || (null == sylkParamOrd))
            {
                return false;
            }
            BObject target = sylkParamOrd.resolve(Sys.getStation()).get();
            if (target instanceof BSylkParam)
            {
                if (target instanceof BZelixParam || isTimeSylkParam(target) || isExcludedSylkParamOrd(sylkParamOrd))
                {
                    return false;
                }
                return true;
            }
        } catch (Exception e)
        {
            SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
        }
        return false;
    }


    /**
     * This method determines whether a given ords represents the SYLK /EXCLUDED Param
     * This method use this call to knoe if the SYLK param is a fan, bypass, system or occupancy param
     *
     * @param sylkParamOrd
     *
     * @return boolean
     */
    private static boolean isExcludedSylkParamOrd(BOrd sylkParamOrd)
    {
        boolean isExcludedParam = false;
        try
        {
            BObject target = sylkParamOrd.resolve(Sys.getStation()).get();
            if (target instanceof BSylkParam)
            {
                isExcludedParam = isExcludedSylkParam((BSylkParam) target);
                if (isExcludedParam)
                {
                    return true;
                }
            }
        } catch (Exception e)
        {
            SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
        }
        return false;
    }

    /**
     * This method determines whether a given BSylkParam represents the SYLK /EXCLUDED Param
     * This method use this call to knoe if the SYLK param is a fan, bypass, system or occupancy param
     *
     * @param sylkParam
     * @return boolean
     */
    private static boolean isExcludedSylkParam(BSylkParam sylkParam)
    {
        return isFanOrBypassSylkParam(sylkParam) || isSystemSylkParam(sylkParam) || isOccupancySylkParam(sylkParam);
    }


    /**
     * This method is to check if the param is system status or system command parameter
     *
     * @param sylkParam
     * @return boolean true if the param is a system status or system command parameter, otherwise return false
     */
    private static boolean isSystemSylkParam(BSylkParam sylkParam)
    {
        return (sylkParam instanceof BSystemStatus || sylkParam instanceof BSystemCommand);
    }

    /**
     * This method is to check if the param is occupancy override command or occupancy status parameter
     *
     * @param sylkParam
     * @return boolean true if the param is an occupancy override command or occupancy status parameter, otherwise return false
     */
    private static boolean isOccupancySylkParam(BSylkParam sylkParam)
    {
        return (sylkParam instanceof BOccupancyOverrideCommand || sylkParam instanceof BOccupancyStatus);
    }

    private static boolean isFanOrBypassSylkParam(BSylkParam sylkParam)
    {
        return (sylkParam instanceof BFanCommand || sylkParam instanceof BBypassTimeParam);
    }

    /**
     * This method is to check if the param is TimeField param or TimeOfDay param
     * This method use this call to know if the SYLK param is time field param or time of the day param
     *
     * @param sylkParam the object to be checked
     * @return boolean true if the param is a time field param or time of the day param, otherwise return false
     */
    private static boolean isTimeSylkParam(BObject sylkParam)
    {
        return (sylkParam instanceof BTimeFieldParam || sylkParam instanceof BTimeOfDayParam);
    }


    /**
     * Retrieves the host PVID from the facets. First determine the label which used for the schedule,
     * by getting same from the supplied enumScheduleOrdinal and then determine the PVID.
     *
     * @param enumScheduleOrdinal - Enum schedule ordinal.
     * @param pvID                - PVID of the enum schedule param
     * @param enumParamFacets     - The facets turned by enabled parameter.
     * @return the host PVID, or -1 if not present
     */
    public static int getScheduleHostPVIDFromFacetsData(int enumScheduleOrdinal, int pvID, BFacets enumParamFacets)
    {

        return enumParamFacets.geti(stringTable[1] + pvID + ""
                + BEnumScheduleLabels.make(enumScheduleOrdinal).getTag() + "" + stringTable[0], -1);
    }

    /**
     * Logs the contents of every file store of the supplied device store.
     *
     * @param store - device store whose file data is logged.
     */
    public void printFileData(BSylkDeviceStore store)
    {
        BSylkDeviceFileStore[] fileStores = store.getChildren(BSylkDeviceFileStore.class);
        for (int i = 0; i < fileStores.length; i++)
        {
            BSylkDeviceFileData fileData = fileStores[i].getFileData();
            Property[] dynamicProperties = fileData.getDynamicPropertiesArray();
            log(Level.INFO, stringTable[14]);
            for (int j = 0; j < dynamicProperties.length; j++)
            {
                BValue value = fileData.get(dynamicProperties[j]);
                if (value instanceof BInteger)
                {
                    log(Level.INFO, stringTable[16] + ((BInteger) value).getInt());
                } else
                {
                    BSylkDeviceTableEntry[] tableEntries = ((BSylkDeviceTableData) value)
                            .getChildren(BSylkDeviceTableEntry.class);
                    if (tableEntries.length > 0)
                    {
                        String firstEntry = tableEntries[0].toString();
                        log(Level.INFO, firstEntry + stringTable[18] + tableEntries.length + stringTable[17]
                                + ((BSylkDeviceTableData) value).getSize());
                    }
                }
            }
            log(Level.INFO, stringTable[15] + i + stringTable[19] + fileData.getLength() + stringTable[20]);
        }
    }

    private void log(Level level, String message)
    {
        SylkDeviceLogger.getLogger().log(level, message);
    }

    /**
     * This method validates the SYLK Enum parameter EnumRange. To do this first check for duplicate
     * sylk names, if duplicate sylk names are present then device would not download. This method
     * return the list list of all validation error string.
     *
     * @param enumParam       Enum parameter whose range is validated
     * @param enumRangeFacets Enum range instance to be validated
     * @return the list of validation error messages, empty if valid
     */
    public static List<String> validateEnumRange(BSylkParam enumParam, BEnumRange enumRangeFacets)
    {
        List<String> strErrorMsgs = new ArrayList<>();
        String paramName = enumParam.getName();
        if (enumRangeFacets.isNull() || ((!enumRangeFacets.isNull()) && (enumRangeFacets.getOrdinals().length <= 0)))
        {
            strErrorMsgs.add(SylkDeviceLexicon.getLexicon().getText(stringTable[4],
                    new String[]{paramName}));
            return strErrorMsgs;
        }
        
        if (hasDuplicateSylkNames(enumRangeFacets))
        {
            strErrorMsgs.add(
                    SylkDeviceLexicon.getLexicon().getText(stringTable[2], new String[]{paramName}));
        }
        if (hasNegativeOrdinal(enumRangeFacets.getOrdinals()))
        {
            strErrorMsgs.add(SylkDeviceLexicon.getLexicon().getText(stringTable[5],
                    new String[]{paramName}));
        }
        if (enumRangeFacets.getOrdinals().length > 255)
        {
            strErrorMsgs.add(SylkDeviceLexicon.getLexicon().getText(stringTable[3],
                    new String[]{paramName}));
        }

        if (hasLongTag(enumRangeFacets))
        {
            strErrorMsgs.add(SylkDeviceLexicon.getLexicon().getText(stringTable[7],
                    new String[]{paramName}));
        }
        if (hasSpecialCharTag(enumRangeFacets))
        {
            strErrorMsgs.add(SylkDeviceLexicon.getLexicon().getText(stringTable[6],
                    new String[]{paramName}));
        }
        return strErrorMsgs;
    }

    // two tags clash when they map to the same name in the sylk supported characters
    private static boolean hasDuplicateSylkNames(BEnumRange enumRangeFacets)
    {
        int[] enumOrdinals = enumRangeFacets.getOrdinals();
        Set<String> sylkNames = new HashSet<>();
        for (int aEnumOrdinal : enumOrdinals)
        {
            if (!sylkNames.add(getEnumNameInSylkSupportedCharector(SlotPath.unescape(enumRangeFacets.getTag(aEnumOrdinal)))))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Determines whether the supplied default ordinal is one of the ordinals of the enum range.
     *
     * @param enumDefault     Enum deafault maybe enum range ordinal or else number that would
     *                        be invalid if not present in the range.
     * @param enumRangeFacets Enum range instance to be checked
     * @return true if the default ordinal is present in the range, else false.
     */
    public static boolean isDefaultEnumOrdinalWithinEnumRange(BEnumRange enumRangeFacets, int enumDefault)
    {
        
        int[] enumOrdinal = enumRangeFacets.getOrdinals();
        for (int anEnumOrdinal : enumOrdinal)
        {
            if (anEnumOrdinal == enumDefault)
            {
                return true;
            }
        }
        return false;
    }

    public static String getEnumNameInSylkSupportedCharector(String enumName)
    {
        StringBuilder returnString = new StringBuilder();
        String replaceableChars = stringTable[23].toUpperCase(Locale.ENGLISH);
        char[] charOfString = enumName.toUpperCase(Locale.ENGLISH).toCharArray();
        for (int i = 0, iLen = charOfString.length; i < iLen; i++)
        {
            int index = replaceableChars.indexOf(charOfString[i]);
            {
                if (index >= 0)
                {
                    returnString.append(stringTable[22].charAt(index));
                } else
                {
                    returnString.append(charOfString[i]);
                }
            }
        }
        return returnString.toString();
    }

    private static boolean hasSpecialCharTag(BEnumRange enumRangeFacets)
    {
        boolean foundSpecialChar = false;
        int[] enumOrdinals = enumRangeFacets.getOrdinals();
        for (int aEnumOrdinal : enumOrdinals)
        {
            char[] charOfString = SlotPath.unescape(enumRangeFacets.get(aEnumOrdinal).getTag()).toCharArray();
            for (char aCharOfString : charOfString)
            {
                if ((specialChars.indexOf(aCharOfString) > -1))
                {
                    foundSpecialChar = true;
                    break;
                }

            }
        }
        return foundSpecialChar;
    }

    private static boolean hasLongTag(BEnumRange enumRangeFacets)
    {
        boolean gotLongString = false;
        int[] enumOrdinals = enumRangeFacets.getOrdinals();
        for (int aEnumOrdinal : enumOrdinals)
        {
            if (SlotPath.unescape(enumRangeFacets.get(aEnumOrdinal).getTag()).length() > 4)
            {
                gotLongString = true;
                break;
            }
        }
        return gotLongString;
    }

    private static boolean hasNegativeOrdinal(int[] enumOridnals)
    {
        boolean foundNegative = false;
        for (int enumOridnal : enumOridnals)
        {
            if (enumOridnal < 0)
            {
                foundNegative = true;
                break;
            }
        }
        return foundNegative;
    }

    public static BEnumRange getEnumRangeInSylkSupportedCharector(BEnumRange enumRange)
    {
        
        int[] enumOrdinals = enumRange.getOrdinals();
        String[] enumTags = new String[enumOrdinals.length];
        for (int i = 0, iLength = enumOrdinals.length; i < iLength; i++)
        {
            enumTags[i] = SlotPath.escape(getEnumNameInSylkSupportedCharector(SlotPath.unescape(enumRange.get(enumOrdinals[i]).getTag())));
        }
        return BEnumRange.make(enumOrdinals, enumTags);
    }

    public static boolean isNameStartedWithAlphabeticCharacter(String nameString)
    {
        char initalCharOfName = nameString.charAt(0);
        return (initalCharOfName >= 'a' && initalCharOfName <= 'z') || (initalCharOfName >= 'A' && initalCharOfName <= 'Z');
    }

    public static boolean isNameContainsDollerCharacter(String name)
    {
        return (null != name) && (name.indexOf('$') >= 0);
    }

    public static boolean isSylkDeviceModified(INotificationHandler inotificationHandler)
    {
        if (inotificationHandler instanceof BSylkDevice)
        {
            return !((BSylkDevice) inotificationHandler).getIsConfigurationDownloaded();
        } else
        {
            BComponent component = (BComponent) inotificationHandler;
            BSylkParam sylkParam = BSylkDevice.getSylkParam(component);
            if (null == sylkParam)
            {
                return true;
            }
            BISylkContainer sylkContainer = SylkUtil.getSylkContainer(component);
            if (null == sylkContainer)
            {
                return true;
            }
            BSylkDevice sylkDevice = SylkUtil.getSylkDeviceFromSylkParam(sylkParam, sylkContainer);
            if (null == sylkDevice)
            {
                return true;
            }
            return !sylkDevice.getIsConfigurationDownloaded();
        }
    }
    public static void changeToHandleOrdFromSlotpathOrd(BComponent comp, Property actualProp, Context cx)
    {
        if ((null == comp) || (null == actualProp))
        {
            return;
        }
        BValue value = comp.get(actualProp);
        if (!(value instanceof BOrd))
        {
            return;
        }
        BOrd ord = (BOrd) value;
        if (ord.isNull())
        {
            return;
        }
        if (ord.encodeToString().startsWith(stringTable[9]) || ord.encodeToString().startsWith(stringTable[8]))
        {
            return;
        }
        BObject target = null;
        try
        {
            target = ord.resolve(Sys.getStation()).get();
        } catch (Exception e)
        {
            SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
        }
        if (target instanceof BComponent)
        {
            comp.set(actualProp, ((BComponent) target).getHandleOrd(), cx);
        }
    }

    public static List<String> validateOrdBelongsToSylkContainer(BISylkContainer container, BComponent currentComp, BOrd ordToBeChecked)
    {
        List<String> errorMessages = new ArrayList<>();
        if (null == currentComp)
        {
            return errorMessages;
        }
        if ((null == container) || (null == ordToBeChecked) || ordToBeChecked.isNull())
        {
            return errorMessages;
        }
        if (!(container instanceof BComponent))
        {
            return errorMessages;
        }
        BObject object = null;
        try
        {
            object = ordToBeChecked.resolve((BComponent) container).get();
        } catch (Exception e)
        {
            errorMessages.add(SylkDeviceLexicon.getLexicon().getText(stringTable[11],
                getUnescapedStringArray(new String[]{currentComp.getHandleOrd().toString(),
                    ordToBeChecked.toString(), ((BComponent) container).getHandleOrd().toString()})));
        }
        if (!(object instanceof BComponent))
        {
            return errorMessages;
        }
        BComponent ordComp = (BComponent) object;
        String containerSlotPath = ((BComponent) container).getSlotPathOrd().toString();
        String ordSlotPAth = ordComp.getSlotPathOrd().toString();
        if (!getSecondToken(ordSlotPAth).startsWith(getSecondToken(containerSlotPath)))
        {
            errorMessages.add(SylkDeviceLexicon.getLexicon().getText(stringTable[12],
                    getUnescapedStringArray(new String[]{currentComp.getHandleOrd().toString(),
                            ordComp.getHandleOrd().toString(), ((BComponent) container).getHandleOrd().toString()})));
        }
        return errorMessages;
    }

    private static String getSecondToken(String str)
    {
        StringTokenizer stringToken = new StringTokenizer(str, "|");
        int i = 0;
        String secondToken = "";
        while (stringToken.hasMoreElements())
        {
            secondToken = stringToken.nextToken();
            i++;
            if (i == 2)
            {
                break;
            }
        }
        return secondToken;
    }


    public static BOrd getSylkParamOrd(BISylkContainer container, BOrd ordToBeChecked)
    {
        if ((null == container) || (null == ordToBeChecked) || ordToBeChecked.isNull())
        {
            return ordToBeChecked;
        }
        BObject object = null;
        try
        {
            object = ordToBeChecked.resolve((BComponent) container).get();
        } catch (Exception e)
        {
            SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
            return ordToBeChecked;
        }
        if (!(object instanceof BISylkComponentWrapper))
        {
            return ordToBeChecked;
        }
        if (null != ((BISylkComponentWrapper) object).getSylkParam())
        {
            return ((BISylkComponentWrapper) object).getSylkParam().getHandleOrd();
        } else
        {
            return ordToBeChecked;
        }
    }

    public static BOrd getEnumSchduleOrd(BISylkContainer container, BOrd ordToBeChecked)
    {
        if ((null == container) || (null == ordToBeChecked) || ordToBeChecked.isNull())
        {
            return ordToBeChecked;
        }
        BObject object = null;
        try
        {
            object = ordToBeChecked.resolve((BComponent) container).get();
        } catch (Exception e)
        {
            SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
            return ordToBeChecked;
        }
        if (!(object instanceof BISylkComponentWrapper))
        {
            return ordToBeChecked;
        }
        if (null != ((BISylkComponentWrapper) object).getEnumSchedule())
        {
            return ((BISylkComponentWrapper) object).getEnumSchedule().getHandleOrd();
        } else
        {
            return ordToBeChecked;
        }
    }

    public static void setNonCriticalFlagToLinkedSlot(BSylkParam paramComp, BLink linkDef)
    {
        // 0x10000 is the non-critical slot flag
        int flags = paramComp.getFlags(linkDef.getTargetSlot());
        paramComp.setFlags(linkDef.getTargetSlot(), flags | 0x10000);
        Slot linkSlot = paramComp.getSlot(linkDef.getName());
        flags = paramComp.getFlags(linkSlot);
        paramComp.setFlags(linkSlot, flags | 0x10000);
    }

    public static String getNameAndOrd(BSylkParam sylkParam)
    {
        if (null == sylkParam)
        {
            return null;
        }
        return sylkParam.getName() + stringTable[21] + sylkParam.getHandleOrd().toString();
    }

    static
    {
        // each entry is decoded by XOR-ing its characters with a repeating five-value key
        String[] encoded = new String[]{
                "x&N\026df\000y", "C*U\007PE%X", "U'H\017fQ'Z\007\032T<M\016]S(I\007gI%V,U],N", "U'H\017fQ'Z\007\032D&R/U^0r\020PY'\\\016G", "U'H\017fQ'Z\007\032U$M\026M", "U'H\017fQ'Z\007\032^,Z\003@Y?X-FT S\003X", "U'H\017fQ'Z\007\032C9X\001]Q%~\012UB:", "U'H\017fQ'Z\007\032D(Z6[_\005R\014S",
                "Xs", "C=\\\026]_'\007\036\\\012", "X&N\026df\000y", "_;YLA^;X\021[\\?\\\000XU", "_;YL[E=N\013PU\032D\016_s&S\026UY'X\020", "~&S\007", "\035d\020O\024c0Q\011\024T,K\013WUi[\013XUiY\003@Qi\020O\031\035", "v Q\007\024",
                "f(Q\027Q\012i", "\034iN\013NUs\035", "\020a[\013FC=\035\007ZD;DK\030\020,S\026FY,NX\024", "\034iQ\007ZW=UX\024", "\020+D\026QC", "\020d\035",
                // [22]/[23]: accented letters the wall module cannot show and the plain letters shown instead (not readable from the code)
                "q\010|#uq\012x'qu\000t+}~\006r-{\177\006h7ae\020", "\u00f0\u0088\u00ff\u00a1\u00f0\u00f5\u008e\u00f5\u00ab\u00fe\u00fb\u0085\u00f0\u00ac\u00fb\u00e1\u009b\u00ee\u00b6\u00e1\u00e6\u0091\u00e4\u00b8\u00ef\u00ec\u0094"};
        String[] decoded = new String[24];
        for (int index = 0; index < encoded.length; index++)
        {
            char[] chars = encoded[index].toCharArray();
            for (int i = 0; i < chars.length; i++)
            {
                int key;
                switch (i % 5)
                {
                    case 0:
                        key = 48;
                        break;

                    case 1:
                        key = 73;
                        break;

                    case 2:
                        key = 61;
                        break;

                    case 3:
                        key = 98;
                        break;

                    default:
                        key = 52;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            decoded[index] = new String(chars).intern();
        }
        stringTable = decoded;
        specialChars = new String(EMPTY_CHARS);
    }



}
