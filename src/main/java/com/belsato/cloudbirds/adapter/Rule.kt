/*
 * Row model read by ProtectionRuleContentAdapter; isHeard decides whether time is shown.
 */
package com.belsato.cloudbirds.adapter

data class Rule(
    var isHeard: Boolean,
    var time: String
)
