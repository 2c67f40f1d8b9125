/*
 * Wraps a list of code strings; JsonSerializer writes it as a codes array, which is empty when the
 * list is null or empty.
 */
package app.emoji.usage;

import java.util.List;

public class CodeList {
    private List<String> codes;

    public List<String> getCodes() {
        return codes;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }

}
