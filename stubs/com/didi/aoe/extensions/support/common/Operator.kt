// Stand-in for the AoE on-device inference SDK (com.didi.aoe), which no registry serves: the type of
// an operator on values of T. The code names the type only.
package com.didi.aoe.extensions.support.common

interface Operator<T>
