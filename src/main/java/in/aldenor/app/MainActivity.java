/*
 * Declares an activity that inherits all its behavior from Capacitor's BridgeActivity, overriding
 * nothing.
 */
package in.aldenor.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
