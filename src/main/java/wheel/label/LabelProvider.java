package wheel.label;

/**
 * Implemented by items whose displayed text comes from getLabel.
 */
public interface LabelProvider {

  /**
   * Gets the text shown for this item.
   *
   * @return the label
   */
  String getLabel();
}
