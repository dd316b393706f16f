/* Stand-in for Xiaomi's game-center sign-in SDK (see MiCommplatform): the app's entry, a type only. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
}
