package app.config.device;

/**
 * The device information of app.net.device.DeviceInfo under the name its callers use.
 */
public class DeviceInfoCollector extends app.net.device.DeviceInfo {
}
