// Part of the MobPush stand-in: a pass-through (custom) message. The stand-in receives none, as it
// has no push server.
package com.mob.pushsdk;

public class MobPushCustomMessage {
}
