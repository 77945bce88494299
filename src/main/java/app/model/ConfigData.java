/*
 * Plain mutable holder of a label, a text, and a level that starts at 1.
 */
package app.model;

public class ConfigData {
    public String label = "";
    public int level = 1;
    public String text = "";
}
