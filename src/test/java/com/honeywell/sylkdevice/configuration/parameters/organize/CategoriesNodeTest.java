/*
 * Tests the TR75's categories-and-parameters node, which mirrors the container's Sylk parameters
 * as category nodes that hold parameter nodes. Each test starts from a fresh station: setup adds
 * four parameters to the container before the station starts, then loads the node, so the Sensors
 * and Comfort categories already exist. Edits made on the node tree (move, rename, remove,
 * reorder) are checked three ways: on the parameters' own properties, through the categoryTree
 * text, and through paramOrder. firstLabel compiles the device to show that this order is also the
 * order the compiler writes labels in.
 */
package com.honeywell.sylkdevice.configuration.parameters.organize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.honeywell.sylkdevice.BTR75XSylkDevice;
import com.honeywell.sylkdevice.compiler.PVIDGenerator;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.compiler.stores.tr7x.BTR7XTable_2_2_Entry;
import com.honeywell.sylkdevice.configuration.BHumidityParam;
import com.honeywell.sylkdevice.configuration.BNetworkSetpointParam;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.configuration.BTemperatureParam;
import com.honeywell.sylkdevice.example.ExampleSylkContainer;
import com.honeywell.sylkdevice.example.SylkStationExample;

import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Issue #15: the TR7X categories and parameters node (J14). */
class CategoriesNodeTest
{
  private ExampleSylkContainer container;
  private BTR75XSylkDevice tr75;
  private BCategoriesAndParametersNode node;

  @BeforeEach
  void tr75WithCategories()
  {
    // Stopping first means a station left running elsewhere cannot leak components into this
    // test's station.
    Sys.stopStation();
    container = new ExampleSylkContainer();
    Sys.getStation().add("SylkContainer", container);
    tr75 = (BTR75XSylkDevice) container.addSylkDevice("TR75", new BTR75XSylkDevice());
    // Parameters are added while the station is stopped, and the node is loaded only after
    // startStation, so the load sees all four.
    param("Temp", "Sensors", new BTemperatureParam());
    param("Hum", "Sensors", new BHumidityParam());
    param("Setpoint", "Comfort", new BNetworkSetpointParam());
    // The Hidden parameter never appears in tree() or order() in any test, so loading must skip
    // hidden parameters.
    param("Hidden", "Sensors", new BTemperatureParam()).setHidden(true);
    Sys.startStation();
    node = tr75.getCategoriesAndParametersNode();
    node.loadCategoriesAndParameters();
  }

  @AfterEach
  void stopStation()
  {
    Sys.stopStation();
  }

  @Test
  void loadBuildsOneNodePerCategoryAndVisibleParameterWithTheTimePartsHidden()
  {
    // The time parameters are added after setup's load, so a second load is needed to pick them
    // up; they appear in the tree marked (h), unlike the Hidden parameter, which is left out.
    SylkStationExample.addSylkTime(container, "TR75");
    node.loadCategoriesAndParameters();
    assertEquals("Sensors: Temp Hum | Comfort: Setpoint | TimeOfDay: todParam(h) | Date: year(h) month(h) day(h) | Time: hour(h) minute(h)", tree());
    assertEquals("Temp Hum Setpoint todParam year month day hour minute", order());
  }

  @Test
  void movingAParameterNodeSetsItsCategoryAndADuplicateIsRefused()
  {
    // Moving the node also writes the parameter's category property and appends Hum after
    // Setpoint, so the compile order changes with it.
    move("Sensors", "Hum", "Comfort");
    assertEquals("Comfort", param("Hum").getCategory());
    assertEquals("Sensors: Temp | Comfort: Setpoint Hum", tree());
    assertEquals("Temp Setpoint Hum", order());

    // A second node for the same parameter, with the name Hum, is placed back in Sensors; moving
    // it to Comfort, which already holds a Hum, must throw.
    BParameterNode copy = new BParameterNode();
    copy.setParameterOrd(param("Hum").getSlotPathOrd());
    category("Sensors").add("Hum", copy);
    LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, () -> move("Sensors", "Hum", "Comfort"));
    assertEquals("A parameter with the same name already exists in this category", e.getMessage());
  }

  @Test
  void renamingACategoryRenamesItOnItsParametersAndKeepsTheirOrder()
  {
    move("Comfort", "Setpoint", "Sensors");
    BCategoryNode sensors = category("Sensors");
    // Sensors holds Temp Hum Setpoint here; reordering with only Temp and Setpoint listed gives
    // Temp Setpoint Hum, so unlisted properties end up after the listed ones.
    sensors.reorder(new Property[] {sensors.getProperty("Temp"), sensors.getProperty("Setpoint")});
    // The rename must rewrite the category on all three parameters and keep their order; Comfort
    // survives as an empty category.
    node.rename(node.getProperty("Sensors"), "Room");
    assertEquals("Room Room Room", param("Temp").getCategory() + " " + param("Setpoint").getCategory() + " " + param("Hum").getCategory());
    assertEquals("Room: Temp Setpoint Hum | Comfort:", tree());
    assertEquals("Temp Setpoint Hum", order());
  }

  @Test
  void removingACategorySetsItsParametersDeviceToNone()
  {
    // Removing a category does not delete its parameters: they stay in the container with their
    // device set to None, and they drop out of the order.
    node.remove("Sensors");
    assertEquals("None None", param("Temp").getSylkDevice().getTag() + " " + param("Hum").getSylkDevice().getTag());
    assertEquals("Setpoint", order());
    assertEquals("Comfort: Setpoint", tree());
  }

  @Test
  void reorderingChangesTheCompileOrderAndMarksTheDeviceNotDownloaded()
  {
    assertEquals("Temp", firstLabel());
    // The flag is set to true before each reorder, so each assertFalse shows that this particular
    // reorder cleared it.
    tr75.setIsConfigurationDownloaded(true);
    // Listing only Comfort moves it ahead of Sensors; the category reorder that follows puts Hum
    // before Temp, which gives Setpoint Hum Temp.
    node.reorder(new Property[] {node.getProperty("Comfort")});
    assertFalse(tr75.getIsConfigurationDownloaded());
    tr75.setIsConfigurationDownloaded(true);
    category("Sensors").reorder(new Property[] {category("Sensors").getProperty("Hum")});
    assertFalse(tr75.getIsConfigurationDownloaded());
    assertEquals("Setpoint Hum Temp", order());
    assertEquals("Setpoint", firstLabel());
  }

  private BComponent params()
  {
    return (BComponent) container.get(ExampleSylkContainer.parameters);
  }

  private BSylkParam param(String name, String category, BSylkParam param)
  {
    // Ordinal 0 in the range {TR75, None} binds the parameter to this device; the removal test
    // expects the tag None.
    param.setSylkDevice(BDynamicEnum.make(0, BEnumRange.make(new String[] {"TR75", "None"})));
    param.setCategory(category);
    params().add(name, param);
    return param;
  }

  private BSylkParam param(String name)
  {
    return (BSylkParam) params().get(name);
  }

  private BCategoryNode category(String name)
  {
    return (BCategoryNode) node.get(name);
  }

  private void move(String from, String name, String to)
  {
    SylkStationExample.moveParameterNode((BParameterNode) category(from).get(name), category(to));
  }

  private String tree()
  {
    return SylkStationExample.categoryTree(tr75);
  }

  private String order()
  {
    return SylkStationExample.paramOrder(tr75, container);
  }

  /** The first label TR75Compiler writes: that of the first parameter it is handed. */
  private String firstLabel()
  {
    // PVIDs are generated before compile, as in every compile in these tests.
    new PVIDGenerator().generatePVIDs(container);
    tr75.compile(container);
    // labelEntry0 in file1's label table is the first label written, so it names the first
    // parameter in compile order.
    BSylkDeviceTableData labels = (BSylkDeviceTableData) ((BSylkDeviceFileStore) tr75.getSylkDeviceStore().get("file1")).getFileData().get("labelTable");
    return ((BTR7XTable_2_2_Entry) labels.get("labelEntry0")).getLabel();
  }
}
