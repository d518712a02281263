/*
 * Keeps sixteen independent running indices, one for each TR42 table, and each starts at 0. Every
 * index has a plain getter that only reads the value and an Inc getter that returns the value and
 * then adds one. There are no setters, so an index can only move upward from 0 for the life of the
 * holder. A new holder starts every table from 0 again.
 */
package com.honeywell.sylkdevice.compiler;

/**
 * This class is used to hold the index of each PVIDs for TR42
 *
 *
 */
public class TR42IndexHolder {
    //these value are for TR42's indices
    private int enumTblIndex;
    private int enumItemTblIndex;
    private int paramLimitIndex;
    private int screenObjectTblIndex;
    private int compositeItemTblIndex;
    private int compositeTblIndex;
    private int dynamicObjItemIndex;
    private int dynamicObjIndex;
    private int screenActionTblIndex;
    private int setpointTblindex;
    private int wmChangeableCfgTblindex;
    private int categoryItemTblIndex;
    private int dynamicActionItemTblIndex;
    private int dynamicActionTblIndex;
    private int categoryTblIndex;
    private int screenTblIndex;

    /**
     * Reads the index without changing it. It returns the position the next Inc call will hand
     * out, which is also how many positions have been handed out so far.
     */
    public int getEnumItemTblIndex() {
        return enumItemTblIndex;
    }

    /**
     * Post-increment: on a fresh holder the first call returns 0 and leaves 1, and the second
     * returns 1 and leaves 2. The returned value can be used directly as a zero-based position,
     * and a caller that reads the position must use the value this call returns.
     */
    public int getEnumItemTblIndexInc() {
        return enumItemTblIndex++;
    }

    public int getParamLimitIndex() {
        return paramLimitIndex;
    }

    public int getParamLimitIndexInc() {
        return paramLimitIndex++;
    }

    public int getScreenObjectTblIndex() {
        return screenObjectTblIndex;
    }

    public int getScreenObjectTblIndexInc() {
        return screenObjectTblIndex++;
    }

    public int getCompositeItemTblIndex() {
        return compositeItemTblIndex;
    }

    public int getCompositeItemTblIndexInc() {
        return compositeItemTblIndex++;
    }

    public int getCompositeTblIndex() {
        return compositeTblIndex;
    }

    public int getCompositeTblIndexInc() {
        return compositeTblIndex++;
    }

    public int getDynamicObjItemIndex() {
        return dynamicObjItemIndex;
    }

    public int getDynamicObjItemIndexInc() {
        return dynamicObjItemIndex++;
    }

    public int getDynamicObjIndex() {
        return dynamicObjIndex;
    }

    public int getDynamicObjIndexInc() {
        return dynamicObjIndex++;
    }

    public int getScreenActionTblIndex() {
        return screenActionTblIndex;
    }

    public int getScreenActionTblIndexInc() {
        return screenActionTblIndex++;
    }

    public int getCategoryItemTblIndex() {
        return categoryItemTblIndex;
    }

    public int getCategoryItemTblIndexInc() {
        return categoryItemTblIndex++;
    }

    public int getCategoryTblIndex() {
        return categoryTblIndex;
    }

    public int getCategoryTblIndexInc() {
        return categoryTblIndex++;
    }

    public int getScreenTblIndex() {
        return screenTblIndex;
    }

    public int getScreenTblIndexInc() {
        return screenTblIndex++;
    }

    public int getDynamicActionTblIndex() {
        return dynamicActionTblIndex;
    }

    public int getDynamicActionTblIndexInc() {
        return dynamicActionTblIndex++;
    }

    public int getDynamicActionItemTblIndex() {
        return dynamicActionItemTblIndex;
    }

    public int getDynamicActionItemTblIndexInc() {
        return dynamicActionItemTblIndex++;
    }

    public int getWmChangeableCfgTblindex() {
        return wmChangeableCfgTblindex;
    }

    public int getWmChangeableCfgTblindexInc() {
        return wmChangeableCfgTblindex++;
    }

    public int getSetpointTblindex() {
        return setpointTblindex;
    }

    public int getSetpointTblindexInc() {
        return setpointTblindex++;
    }

    public int getEnumTblIndex() {
        return enumTblIndex;
    }

    /**
     * enumTblIndex is separate from enumItemTblIndex, so taking an enum table slot does not move
     * the enum item index. Each of the two must be advanced through its own Inc getter.
     */
    public int getEnumTblIndexInc() {
        return enumTblIndex++;
    }
}
