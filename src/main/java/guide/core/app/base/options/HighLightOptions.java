package guide.core.app.base.options;

/**
 * Extra options of a highlighted area (HighLight.getOptions()); nothing in the app reads one yet.
 */
public class HighLightOptions {
}
