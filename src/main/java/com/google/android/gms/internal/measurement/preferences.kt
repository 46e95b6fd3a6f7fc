package com.google.android.gms.internal.measurement

/** The name SplashActivity and MyApplication use for [J1_2]. */
typealias preferences = J1_2
