// Stand-in for the Baidu push SDK's CustomPushNotificationBuilder (a type only here).
package com.baidu.android.pushservice;

/**
 * Empty here, unlike the SDK's builder, which takes notification layout ids.
 */
public class CustomPushNotificationBuilder {
}
