// Stand-in for the Apollo toggle SDK's toggle type (see Apollo).
package com.didichuxing.apollo.sdk;

public interface IToggle extends otrddhnurefrhueermmkduv {
    boolean enable();

    /** Whether the toggle is on, under the other names the code reads it by. */
    boolean getValue();

    boolean otrddhnurefrhueepcpgqytw();

    boolean isEnabled();

    default boolean allow() {
        return enable();
    }

    /** Whether the toggle is on, read as the properties isAllow and allow. */
    default boolean isAllow() {
        return enable();
    }

    default boolean getAllow() {
        return enable();
    }

    /** The toggle's params, under the two names the code reads them by. */
    IExperiment getConfig();

    IExperiment getParams();

    Experiment otrddhnurefrhueefbvzimk();

    default Experiment getExperiment() {
        return otrddhnurefrhueefbvzimk();
    }
}
