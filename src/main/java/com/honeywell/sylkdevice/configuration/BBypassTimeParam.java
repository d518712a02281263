package com.honeywell.sylkdevice.configuration;

import javax.baja.sys.BIcon;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Class to setup the Bypass Time parameter
 */
public class BBypassTimeParam extends BSylkInputOutputParam implements BITR7XConfig, BITR42Config
{
//region Property "icon"

  /**
   * Slot for the {@code icon} property.
   * @see com.honeywell.sylkdevice.configuration.BBypassTimeParam#getIcon
   * @see com.honeywell.sylkdevice.configuration.BBypassTimeParam#setIcon
   */
  public static final Property icon = newProperty(Flags.HIDDEN | Flags.READONLY, BIcon.make( decode("\024\005\022^\002\034PY\004\035\000\006\035o\013\017\003\025NA\032\005\033\004\006\026\004\023R\031\034\006\032\004\035\000\006\035O\013\017\003\025NA\020\011\031E\035V(\017[\017\012\031\"B\003\034D\006E\011") ), null);

  /**
   * Get the {@code icon} property.
   * @see com.honeywell.sylkdevice.configuration.BBypassTimeParam#icon
   */
  public BIcon getIcon() { return (BIcon)get(icon); }

  /**
   * Set the {@code icon} property.
   * @see com.honeywell.sylkdevice.configuration.BBypassTimeParam#icon
   */
  public void setIcon(BIcon v) { set(icon,v,null); }

//endregion Property "icon"

//region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBypassTimeParam.class);

//endregion Type

//region Override methods
    /**
     * Called when the object is started. We hide the permissions and category
     * properties since we don't want them to be seen.
     */
    @Override
    public  void started()
            throws Exception
    {
        super.started();
    
        //we don't want the permissions and category properties to be seen, so we hide them
        setFlags(paramPermissions, getFlags(paramPermissions) | Flags.HIDDEN);
    
        setFlags(category, getFlags(category) | Flags.HIDDEN);
    }
//endregion Override methods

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
                    key = 121;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 118;
                    break;
                case 3:
                    key = 43;
                    break;
                default:
                    key = 110;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
//endregion Private methods

}
