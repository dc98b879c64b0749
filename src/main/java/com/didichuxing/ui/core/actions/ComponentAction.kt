/*
 * Executing applies the stored JSON, which may be null, to a component through update.
 */
package com.didichuxing.ui.core.actions

import com.didichuxing.ui.core.UIComponent
import org.json.JSONObject

open class ComponentAction(
    private val json: JSONObject?
) : UIAction {

    override fun execute(component: UIComponent?, callback: UIComponent.UIClickCallback?) {
        // With a null component nothing happens and the callback goes unused.
        component?.update(json, callback)
    }

}
