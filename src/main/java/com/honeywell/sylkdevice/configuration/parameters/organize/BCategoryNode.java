/*
 * Keeps a tree of parameter-reference nodes in step with the device parameters they point to. When
 * a child node arrives with its move-pending flag set, checkAdd refuses a name already used here,
 * and added writes this category's name into the referenced parameter's category slot. Renaming a
 * child renames the parameter's slot in its parent, while deleting a child outside a move resets
 * the parameter's device enum to the ordinal tagged by strings[1]. The isParameterMovePending flag
 * ties these callbacks together: BParameterNode sets it, and added and checkAdd clear it.
 * Reordering children in a running station marks the owning device's configuration as not
 * downloaded.
 */
package com.honeywell.sylkdevice.configuration.parameters.organize;

import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.util.SylkDeviceLexicon;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Category node grouping parameter nodes.
 *
 */
@NiagaraType
public class BCategoryNode extends BComponent {
   public static final Type TYPE;

   @Override
   public Type getType() {
      return TYPE;
   }

   @Override
   public boolean isChildLegal(BComponent kid) {
      // Only BParameterNode children are legal, which is what lets renamed and removed cast their
      // slot values to BParameterNode.
      return kid instanceof BParameterNode;
   }

   @Override
   public boolean isParentLegal(BComponent parent) { return parent instanceof BCategoriesAndParametersNode; }

   @Override
   public void checkAdd(String childName, BValue child, int flags, BFacets facets, Context cx) {
      try {
         // The duplicate-name check runs only in a station, only for parameter-node children, and
         // not for adds made under the organize context.
         if ((!(cx instanceof BCategoryAndParamterOrganizeContext))
                  && ((child instanceof BParameterNode)
                           && Sys.isStation()) ) {
            //move event
            BParameterNode n = (BParameterNode) child;
            // only a pending move is checked for duplicate names
            if (!n.getIsParameterMovePending()) {
               // An add with no pending move returns here without reaching super.checkAdd.
               return;
            }
            List<String> childNames = getChildNames();
            if (childNames.contains(childName)) {
               // The flag is cleared before throwing so the refused node is no longer treated as
               // moving, which would otherwise make removed skip its delete handling.
               n.setIsParameterMovePending(false);
               // The message text is looked up in the lexicon under key strings[0], reported
               // against this type's module name.
               throw new LocalizableRuntimeException(
                  BCategoryNode.TYPE.getModule().getModuleName(),
                        SylkDeviceLexicon.getLexicon().getText(strings[0]));
            }
         }
         super.checkAdd(childName, child, flags, facets, cx);
      } catch (LocalizableRuntimeException ex) {
         throw ex;
      }
   }

   @Override
   public void added(Property property, Context ctx) {
      super.added(property, ctx);
      BValue v = get(property);
      if ((v instanceof BParameterNode) ) {
         BParameterNode n = (BParameterNode) v;
         // Only a node that arrived through a move updates its parameter, and the flag is cleared
         // first so the update runs once per move.
         if (n.getIsParameterMovePending()) {
            n.setIsParameterMovePending(false);

            BSylkParam p;
            try {
               // Any failure here, such as an ord that does not resolve or a target that is not a
               // BSylkParam, is logged with the strings[2] prefix and the ord, and the child stays
               // added.
               p = (BSylkParam) n.getParameterOrd().resolve(Sys.getStation()).get();
               BString categoryName = BString.make(getName());
               // The category is written under the same context type that checkAdd and removed use
               // to skip their own handling.
               BCategoryAndParamterOrganizeContext cx = new BCategoryAndParamterOrganizeContext();
               p.set(BSylkParam.category, categoryName, cx);
            } catch (Exception e) {
               SylkDeviceLogger.getLogger().log(Level.SEVERE,
                        strings[2] + n.getParameterOrd(), e);
            }

         }
      }
   }

   @Override
   public void renamed(Property property, String oldName, Context ctx) {
      super.renamed(property, oldName, ctx);
      BParameterNode n = (BParameterNode) get(property);
      try {
         BSylkParam p = (BSylkParam) n.getParameterOrd().resolve(Sys.getStation()).get();
         BComponent deviceFolder = (BComponent) p.getParent();
         // Renames the parameter's slot in its parent from oldName to the node's new name; if "a"
         // becomes "b", slot "a" becomes "b".
         deviceFolder.rename(deviceFolder.getProperty(oldName), n.getName());
         // The ord is then refreshed from the parameter's new slot path, since the old path still
         // ends in the old name.
         n.setParameterOrd(p.getSlotPathOrd());
      } catch (Exception e) {
         SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
      }

   }

   @Override
   public void removed(Property property, BValue old, Context ctx) {
      super.removed(property, old, ctx);
      // A removal made under the organize context, or one that is part of a move, leaves the
      // parameter untouched; only a plain delete resets it.
      if ( (ctx instanceof BCategoryAndParamterOrganizeContext)
               || ((BParameterNode) old).getIsParameterMovePending() ) {
         return;
      }
      BSylkParam p;
      try {
         // delete event
         p = (BSylkParam) (((BParameterNode) old).getParameterOrd().resolve(Sys.getStation()).get());
         BEnumRange range = p.getSylkDevice().getRange();
         // If no tag equals strings[1], ordinal 0 is used; with ordinals {0, 3, 5} and the match
         // at 5, the result is 5.
         int newOrdinal = 0;
         for (int r : range.getOrdinals()) {
            if (strings[1].equals(range.getTag(r))) {
               newOrdinal = r;
               break;
            }
         }
         p.setSylkDevice(BDynamicEnum.make(newOrdinal, range));
      } catch (Exception e) {
         SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
      }
   }

   /**
    * Collects names of BParameterNode children only, for checkAdd's duplicate test.
    */
   private List<String> getChildNames() {
      List<String> childNames = new ArrayList<>();
      BParameterNode[] parameterNodes = getChildren(BParameterNode.class);
      for (BParameterNode node : parameterNodes) {
         childNames.add(node.getName());
      }
      return childNames;
   }

   @Override
   public void reordered(Context cx) {
      try {
         super.reordered(cx);
         // Only reorders in a running station at steady state mark the configuration; startup
         // reorders are ignored.
         if (Sys.isStation() && Sys.atSteadyState()) {
            // The parent is guaranteed by isParentLegal to be a BCategoriesAndParametersNode, and
            // its own parent is cast to BSylkDevice.
            BSylkDevice sylkDevice = ((BSylkDevice) getParent().getParent());
            sylkDevice.setIsConfigurationDownloaded(false);
         }
      } catch (LocalizableRuntimeException ex) {
         throw ex;
      }

   }

   private static final String[] strings;

   static {
      // The three strings are decoded once at class load and used by index 0 to 2 above; TYPE is
      // loaded after them in the same block.
      String[] decoded = new String[3];
      decoded[0] = decode("CB7\037\017OQ:T\030AQ\"\027FDV3\026\001CB7\037&AN&");
      decoded[1] = decode("nL-\037");
      decoded[2] = decode("cL6\026\014\000M,\016HSF7Z\034HFc\031\011TF$\025\032Y\003,\034HPB1\033\005EW&\010H");
      strings = decoded;
      TYPE = Sys.loadType(BCategoryNode.class);
   }

   /**
    * XORs each character with a repeating five-value key.
    */
   private static String decode(String s) {
      char[] chars = s.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         // The key repeats every five characters; position 7 uses key 67 because 7 % 5 is 2.
         switch (i % 5) {
            case 0:
               key = 32;
               break;
            case 1:
               key = 35;
               break;
            case 2:
               key = 67;
               break;
            case 3:
               key = 122;
               break;
            default:
               key = 104;
               break;
         }
         // XOR is its own inverse, so applying decode twice returns the input; the result is
         // interned.
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

}
