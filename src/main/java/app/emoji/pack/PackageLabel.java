/*
 * Serializable pair of a guid and a text label, with no behavior beyond getters and setters.
 */
package app.emoji.pack;

import app.emoji.net.BaseModel;

public class PackageLabel extends BaseModel {

    private static final long serialVersionUID = 259467681319984812L;
    private String guid;
    private String label;

    public String getGuid() {
        return guid;
    }

    public String getLabel() {
        return label;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
