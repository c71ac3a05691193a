package com.evmebex.factory.enumbean

enum class GodLevelMedal(val level:Int,val color:String)
