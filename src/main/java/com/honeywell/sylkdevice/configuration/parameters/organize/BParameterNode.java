/*
 * Holds an ord to one parameter plus a flag marking that the node is being moved between
 * categories. When the ord changes at steady state, and once at station start, the node hands it
 * to SylkUtil.changeToHandleOrdFromSlotpathOrd with a PollFromWallModuleContext. Because changed
 * ignores any change carrying that context, writes made under it do not start another pass.
 * setPendingMove copies only a true value into the flag, so clearing it is left to BCategoryNode.
 */
package com.honeywell.sylkdevice.configuration.parameters.organize;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.configuration.PollFromWallModuleContext;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.ArrayList;
import java.util.List;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Node referencing a parameter by its ord.
 *
 */
@NiagaraType
@NiagaraProperties({
                       @NiagaraProperty(
                          name = "parameterOrd",
                          type = "BOrd",
                          defaultValue = "BOrd.DEFAULT",
                          flags = 1
                       ),
                       @NiagaraProperty(
                          name = "isParameterMovePending",
                          type = "boolean",
                          defaultValue = "false",
                          flags = 5
                       )
                    })
public class BParameterNode extends BComponent {

   public BOrd getParameterOrd() {
      return (BOrd) get(parameterOrd);
   }

   public void setParameterOrd(BOrd v) {
      set(parameterOrd, v, null);
   }

   public boolean getIsParameterMovePending() {
      return getBoolean(isParameterMovePending);
   }

   public void setIsParameterMovePending(boolean v) {
      setBoolean(isParameterMovePending, v, null);
   }

   @Override
   public Type getType() { return TYPE; }

   @Override
   public void changed(Property property, Context context) {
      super.changed(property, context);
      // Reacts only in a running station at steady state, so edits while loading are left alone.
      if (Sys.isStation() && Sys.atSteadyState()) {
         if (context instanceof PollFromWallModuleContext) {
            return;
         } else if (property == parameterOrd) {
            // Only a change to parameterOrd triggers this; other properties, including the pending
            // flag, do not.
            SylkUtil.changeToHandleOrdFromSlotpathOrd(this, property, new PollFromWallModuleContext());
         }
      }
   }

   @Override
   public void stationStarted() throws Exception {
      super.stationStarted();
      // Runs the same ord handling once at start, covering ords loaded before steady state, when
      // changed does nothing.
      SylkUtil.changeToHandleOrdFromSlotpathOrd(this, parameterOrd, new PollFromWallModuleContext());
   }

   @Override
   public boolean isParentLegal(BComponent parent) { return parent instanceof BCategoryNode; }

   @Override
   public void setPendingMove(boolean newPendingMove) {
      super.setPendingMove(newPendingMove);
      // Only true is copied, so ending a base move does not clear the flag that BCategoryNode's
      // callbacks still need to read.
      if (newPendingMove) {
         setIsParameterMovePending(newPendingMove);
      }
   }

   public List<String> doValidate() {
      List<String> results = new ArrayList<>();
      BISylkContainer container = SylkUtil.getSylkContainer(this);
      // A node outside any Sylk container yields an empty result list rather than an error.
      if (null == container) {
          return results;
      }
      // Returns whatever problems SylkUtil reports for this node's ord against its container.
      return SylkUtil.validateOrdBelongsToSylkContainer(container, this, getParameterOrd());
   }

   public static final Property parameterOrd = newProperty(1, BOrd.DEFAULT, null);
   public static final Property isParameterMovePending = newProperty(5, false, null);

   public static final Type TYPE = Sys.loadType(BParameterNode.class);
   public static int loopGuard;

}
