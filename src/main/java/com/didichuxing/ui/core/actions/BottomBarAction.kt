/*
 * Inherits all behaviour from ComponentAction, so executing it forwards its JSON to the
 * component's update.
 */
package com.didichuxing.ui.core.actions

import org.json.JSONObject

class BottomBarAction(
    private val json: JSONObject?
) : ComponentAction(json)
