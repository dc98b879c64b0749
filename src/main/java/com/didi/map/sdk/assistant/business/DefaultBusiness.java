/*
 * Empty class with no members, so it carries no state or behaviour.
 */
package com.didi.map.sdk.assistant.business;

public class DefaultBusiness {

}
