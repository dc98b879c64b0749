// Stand-in for the AoE on-device inference SDK (com.didi.aoe), which no registry serves: the tensor
// data type. The code names the type only.
package com.didi.aoe.extensions.support.tensor.buffer

open class TensorBuffer
