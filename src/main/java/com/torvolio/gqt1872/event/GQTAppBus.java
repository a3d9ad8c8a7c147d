/*
 * Holds one shared Otto event bus in a static field.
 */
package com.torvolio.gqt1872.event;

import com.squareup.otto.Bus;

/**
 * 全局唯一的事件总线。
 */
public class GQTAppBus extends Bus {
	public static final GQTAppBus main = new GQTAppBus();

}
