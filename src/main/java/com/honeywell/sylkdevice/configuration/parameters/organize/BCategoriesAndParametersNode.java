/*
 * Maintains a two-level tree under a controller device: category nodes, each holding parameter
 * nodes that point by ord at visible parameters of that device. The load action runs only in a
 * station whose parent is a BTR7XSylkDevice and whose container enables the feature; it then syncs
 * the tree. The sync drops unresolvable nodes, groups the device's organizable parameters by
 * category, adds missing nodes and removes ones no longer backed by a parameter. Every change made
 * this way carries a BCategoryAndParamterOrganizeContext, which removed() checks so that
 * sync-driven removals skip the range reset done for user removals. Renames and reorders made by
 * users push changes back to the parameters or the device.
 */
package com.honeywell.sylkdevice.configuration.parameters.organize;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BSylkDevice;
import com.honeywell.sylkdevice.BTR7XSylkDevice;
import com.honeywell.sylkdevice.configuration.BNetworkSetpointParam;
import com.honeywell.sylkdevice.configuration.BSensorOffsetParam;
import com.honeywell.sylkdevice.configuration.BSylkComponent;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BSylkSensorParam;
import com.honeywell.sylkdevice.configuration.BTimeFieldParam;
import com.honeywell.sylkdevice.configuration.BTimeOfDayParam;
import com.honeywell.sylkdevice.configuration.BValueFromControllerParam;
import com.honeywell.sylkdevice.configuration.BValueFromWallModuleParam;
import com.honeywell.sylkdevice.util.SylkDeviceLogger;
import com.honeywell.sylkdevice.util.SylkUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.baja.collection.BITable;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Cursor;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraAction(name = "loadCategoriesAndParameters")
public class BCategoriesAndParametersNode extends BSylkComponent
{
	/**
	 * Twelve strings built once in the static initializer and read by index in the ord, tag and
	 * placement lookups below.
	 */
	private static final String[] lookupStrings;
	public static final Type TYPE;
	public static final Action loadCategoriesAndParameters;
  
  //region Action
  
  public void loadCategoriesAndParameters() { invoke(loadCategoriesAndParameters, null, null); }
  
  //endregion Action
  
  //region Type

  @Override
  public Type getType() { return TYPE; }
  
  //endregion Type

  // region Relationships

  public boolean isChildLegal(BComponent child)
  {
    // Only category nodes may sit directly under this node; parameter nodes live one level lower.
    return child instanceof BCategoryNode;
  }

  /**
   * Runs on any child removal; sync removals are skipped, so only removals from other callers
   * reset the parameters of the dropped category.
   */
  @Override
  public void removed(Property property, BValue oldValue, Context context) {
    super.removed(property, oldValue, context);
    if (context instanceof BCategoryAndParamterOrganizeContext) return;
    // The cast relies on isChildLegal, which lets only category nodes be added here.
    BParameterNode[] children = ((BCategoryNode) oldValue).getChildren(BParameterNode.class);
    for (BParameterNode node : children) {
      assignRangeFromTag(node);
    }
  }

  /**
   * Looks for the first ordinal in the parameter's range whose tag equals lookupStrings[2] and
   * falls back to ordinal 0 if none matches. For a range with ordinals 0, 1, 2 where tag 2
   * matches, the parameter is set to 2. Failures, such as an unresolvable ord, are logged and
   * leave that parameter unchanged.
   */
  private void assignRangeFromTag(BParameterNode node) {
    try {
      BSylkParam param = (BSylkParam) node.getParameterOrd().resolve(Sys.getStation()).get();
      BEnumRange range = param.getSylkDevice().getRange();
      int ordinal = 0;
      for(int ord : range.getOrdinals()) {
        String tag = range.getTag(ord);
        if (lookupStrings[2].equals(tag)) {
          ordinal = ord;
          break;
        }
      }
      param.setSylkDevice(BDynamicEnum.make(ordinal, range));
    } catch(Exception e) {
      SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
    }
  }

  @Override
  public void renamed(Property property, String oldName, Context context) {
    super.renamed(property, oldName, context);
    // The property already carries the new name, so each parameter's category is set to the
    // category node's current name.
    BCategoryNode categoryNode = (BCategoryNode) get(property);
    BParameterNode[] children = categoryNode.getChildren(BParameterNode.class);
    for (BParameterNode node : children) {
      try {
        BSylkParam parameter = (BSylkParam) node.getParameterOrd().resolve(Sys.getStation()).get();
        // The organize context marks this write as coming from the tree, not from a user edit of
        // the category.
        parameter.set(BSylkParam.category, BString.make(categoryNode.getName()), new BCategoryAndParamterOrganizeContext());
      } catch (Exception e) {
        SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
      }
    }
  }

  //endregion

  public void doLoadCategoriesAndParameters(){
    // Outside a running station the tree is left untouched.
    if (!Sys.isStation()) return;
    BComplex parent = getParent();
    if(!(parent instanceof BTR7XSylkDevice)) return;
    BISylkContainer sylkContainer = SylkUtil.getSylkContainer((BComponent)parent);
    if(sylkContainer.enableCategoriesParamsNodeOnSylkDevice()){
      updateCategoriesAndParametersNode((BTR7XSylkDevice) parent);
    }
  }

  /**
   * Example: the device yields {A: [p1, p2]} and the tree has A with p1 and p3, plus B with x. The
   * loop adds p2 to A and removes p3, and the final loop removes B.
   */
  public void updateCategoriesAndParametersNode(BTR7XSylkDevice device) {
    BCategoriesAndParametersNode categoriesAndParametersNode = device.getCategoriesAndParametersNode();
    // Dropping unresolvable nodes first keeps collectCategoryParams from listing names that are no
    // longer backed by a parameter.
    removeStaleParameters(categoriesAndParametersNode);
    Map<String, Map<String, BOrd>> categoryParamOrdMap = buildParamMap(device);
    Map<String, List<String>> nodeCategoryParamMap = collectCategoryParams(categoriesAndParametersNode);
    for(String category : categoryParamOrdMap.keySet()) {
      // Parameters with a blank or whitespace-only category are left out of the tree.
      if(category.trim().length() <= 0) continue;
      Map<String, BOrd> paramOrdMap = categoryParamOrdMap.get(category);
      List<String> categoryChildNames = nodeCategoryParamMap.get(category);
      BCategoryNode categoryNode = null;
      // A category not in the tree gets a new node named after it; its child list starts empty, so
      // all its parameters are added.
      if(null == categoryChildNames) {
        categoryChildNames = new ArrayList<String>();
        categoryNode = new BCategoryNode();
        categoriesAndParametersNode.add(category, categoryNode, new BCategoryAndParamterOrganizeContext());
      } else {
        categoryNode = (BCategoryNode) categoriesAndParametersNode.get(category);
      }
      for(String paramName : paramOrdMap.keySet()) {
        if(!categoryChildNames.contains(paramName)) {
          addParameter(category, categoryNode, paramName, paramOrdMap.get(paramName));
        }
      }
      Set<String> paramNames = paramOrdMap.keySet();
      //Delete parameters no longer under the category
      for(String paramName : categoryChildNames) {
        if (!paramNames.contains(paramName)) {
          categoryNode.remove(paramName, new BCategoryAndParamterOrganizeContext());
        }
      }
    }
    Set<String> categoryNames = categoryParamOrdMap.keySet();
    //Delete category node no longer have parameters
    for(String node : nodeCategoryParamMap.keySet()) {
      if(!categoryNames.contains(node)) {
        categoriesAndParametersNode.remove(node, new BCategoryAndParamterOrganizeContext());
      }
    }
  }

  /**
   * getChildren returns arrays, so removing a node inside the loop does not disturb the iteration.
   */
  private void removeStaleParameters(BCategoriesAndParametersNode categoriesAndParametersNode) {
    BCategoryNode[] categoryNodes = categoriesAndParametersNode.getChildren(BCategoryNode.class);
    for(int i=0;i<categoryNodes.length;i++) {
      BParameterNode[] parameterNodes = categoryNodes[i].getChildren(BParameterNode.class);
      for(int j=0;j<parameterNodes.length;j++) {
        try {
          // Only the exception matters; a resolve that fails means the target parameter is gone,
          // and its node is removed.
          parameterNodes[j].getParameterOrd().resolve(Sys.getStation());
        } catch(Exception e) {
          categoryNodes[i].remove(parameterNodes[j].getName(), new BCategoryAndParamterOrganizeContext());
        }
      }
    }
  }

  private void addParameter(String category, BCategoryNode categoryNode, String parameterName, BOrd parameterOrd) {
    BParameterNode parameter = new BParameterNode();
    parameter.setParameterOrd(parameterOrd);
    // Names that match the placement rule are added through the add overload that takes the extra
    // int argument 4; all others use the plain add.
    if(matchesPlacementRule(category, parameterName)) {
      categoryNode.add(parameterName, parameter, 4, new BCategoryAndParamterOrganizeContext());
    } else {
      categoryNode.add(parameterName, parameter, new BCategoryAndParamterOrganizeContext());
    }
  }

  /**
   * True for three category groups, each with its own set of parameter names from the lookup
   * table.
   */
  private boolean matchesPlacementRule(String category, String parameterName) {
    return (lookupStrings[5].equals(category) && lookupStrings[4].equals(parameterName))
            || (lookupStrings[6].equals(category) && (lookupStrings[7].equals(parameterName) || lookupStrings[8].equals(parameterName) || lookupStrings[10].equals(parameterName)))
            || (lookupStrings[9].equals(category) && (lookupStrings[3].equals(parameterName) || lookupStrings[11].equals(parameterName)));
  }

  private Map<String, List<String>> collectCategoryParams(BCategoriesAndParametersNode categoriesAndParametersNode) {
    // Insertion order follows the existing child order of the tree.
    Map<String, List<String>> categoryParamMap = new LinkedHashMap<String, List<String>>();
    BCategoryNode[] categoryNodes = categoriesAndParametersNode.getChildren(BCategoryNode.class);
    for(int i=0;i<categoryNodes.length;i++) {
      BParameterNode[] parameterNodes = categoryNodes[i].getChildren(BParameterNode.class);
      List<String> parameters = new ArrayList<String>();
      for(int j=0;j<parameterNodes.length;j++) {
        parameters.add(parameterNodes[j].getName());
      }
      categoryParamMap.put(categoryNodes[i].getName(), parameters);
    }
    return categoryParamMap;
  }

  /**
   * Groups organizable parameters as category, then parameter name, then slot path ord, in the
   * order the device table lists them.
   */
  private Map<String, Map<String, BOrd>> buildParamMap(BTR7XSylkDevice device) {
    Map<String, Map<String, BOrd>> categoryParamMap = new LinkedHashMap<String, Map<String, BOrd>>();
    List<BSylkParam> deviceParams = listDeviceParams(SylkUtil.getSylkContainer(this), device);
    for(final BSylkParam param : deviceParams) {
      if(isOrganizable(param)) {
        addParamToMap(param, categoryParamMap);
      }
    }
    return categoryParamMap;
  }

  private boolean isOrganizable(final BSylkParam param) {
    final boolean isSetpoint = param instanceof BNetworkSetpointParam || param instanceof BTimeFieldParam;
    final boolean isSpecial = param instanceof BTimeOfDayParam
            || param instanceof BSensorOffsetParam
            || param instanceof BValueFromControllerParam;
    // Seven parameter types qualify; any other BSylkParam subtype is never placed in the tree.
    return (param instanceof BSylkSensorParam
            || param instanceof BValueFromWallModuleParam)
            || isSetpoint
            || isSpecial;
  }

  private List<BSylkParam> listDeviceParams(BISylkContainer sylkContainer, BTR7XSylkDevice device) {
    List<BSylkParam> deviceParams = new ArrayList<BSylkParam>();
    // With no container, the device is treated as having no parameters, so the sync would remove
    // every category.
    if (null == sylkContainer) return deviceParams;
    BComponent container = (BComponent) sylkContainer;
    // The query ord is the container's nav ord followed by two lookup strings, the device name and
    // a closing quote.
    BOrd deviceParameterOrd = BOrd.make(container.getNavOrd().toString() + lookupStrings[1] + lookupStrings[0] + device.getName() + "'");
    BITable<BSylkParam> deviceParameters = (BITable<BSylkParam>) deviceParameterOrd.resolve(Sys.getStation()).get();
    Cursor<BSylkParam> parameterCursor = deviceParameters.cursor();
    while(parameterCursor.next()) {
      BSylkParam param = parameterCursor.get();
      if (null != param) {
        // Hidden parameters are skipped and so never reach the tree.
        if(!param.getHidden()) {
          deviceParams.add(parameterCursor.get());
        }
      }
    }
    return deviceParams;
  }

  private void addParamToMap(BSylkParam param, Map<String, Map<String, BOrd>> categoryParamMap) {
    Map<String, BOrd> paramMap = categoryParamMap.get(param.getCategory());
    if(null == paramMap) {
      paramMap = new LinkedHashMap<String, BOrd>();
      paramMap.put(param.getName(), param.getSlotPathOrd());
      categoryParamMap.put(param.getCategory(), paramMap);
    }
    // For a duplicate name in the same category the first ord seen is kept.
    paramMap.putIfAbsent(param.getName(), param.getSlotPathOrd());
  }

  @Override
  public void reordered(Context context)
  {
    super.reordered(context);
    // Manual reorders at steady state in a station mark the parent device's configuration as not
    // yet downloaded.
    if (Sys.isStation() && Sys.atSteadyState())
    {
      BSylkDevice d = (BSylkDevice) getParent();
      d.setIsConfigurationDownloaded(false);
    }
  }

  static
  {
    // Decodes the first entry from cur, then each later entry from the inline array at position
    // ndx - 1, stopping after twelve.
    String[] tmp = new String[12];
    int ndx = 0;
    String cur = "A|C W\004+X<I\012ON3L\002n\013x\005F";
    while (true)
    {
      char[] chars = cur.toCharArray();
      // XOR each character with a repeating five-character key
      for (int i = 0; i < chars.length; i++)
      {
        // The key character depends only on the position modulo 5, so each string is decoded on
        // its own.
        chars[i] ^= i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? '%' : 'E' : '+' : '\013' : 'a';
      }
      String s = new String(chars).intern();
      tmp[(ndx++)] = s;
      if (ndx == tmp.length)
      {
        break;
      }
      cur = new String[] {"\035iZ)\037\022nG F\025+\001eC\023dFeV\030g@\001@\027bH \0372rG.u\000yJ(", "/dE ", "\011d^7", "\025dO\025D\023jF", "5bF j\007OJ<", "%j_ ", "\030nJ7", "\014dE1M", "5bF ", "\005jR", "\014bE0Q\004"}[ndx - 1];
    }

    lookupStrings = tmp;

    // Registers the action with no flags and no argument default, backing
    // loadCategoriesAndParameters().
    loadCategoriesAndParameters = newAction(0, null);

    TYPE = Sys.loadType(BCategoriesAndParametersNode.class);
  }
}
