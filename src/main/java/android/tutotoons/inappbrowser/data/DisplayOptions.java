package android.tutotoons.inappbrowser.data;

import java.io.Serializable;

public class DisplayOptions implements Serializable, Cloneable{
    public boolean navigation_enabled;
    public boolean input_html_tags_enabled;

    public static DisplayOptions getDefault() {
        DisplayOptions result = new DisplayOptions();
        result.navigation_enabled = false;
        result.input_html_tags_enabled = false;
        return result;
    }

    @Override
    public DisplayOptions clone() {
        try {
            // The class implements Cloneable, so Object.clone copies both boolean fields; the
            // catch returns defaults only to satisfy the checked exception.
            return (DisplayOptions)super.clone();
        }
        catch (CloneNotSupportedException e) {
            return DisplayOptions.getDefault();
        }
    }
}
