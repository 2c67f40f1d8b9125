/*
 * Groups a list of emoji usages under one package id; JsonSerializer writes the id only when it is
 * non-empty, and writes an empty usages array when the list is null or empty.
 */
package app.emoji.usage;

import java.util.List;

public class PackageUsage {
    private String packageId;
    private List<EmojiUsage> usages;

    public String getPackageId() {
        return packageId;
    }

    public List<EmojiUsage> getUsages() {
        return usages;
    }

    public void setUsages(List<EmojiUsage> usages) {
        this.usages = usages;
    }
}
