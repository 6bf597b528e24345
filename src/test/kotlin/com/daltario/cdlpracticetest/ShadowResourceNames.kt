package com.daltario.cdlpracticetest

import android.content.res.ResourcesImpl
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowArscResourcesImpl
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Android's resource table reads "@drawable/name" as "drawable/name" (LearningSet and Test look
 * their question images up so); Robolectric's port keeps the "@" and finds nothing. This makes the
 * host do what Android does. Registered in robolectric.properties.
 */
@Implements(value = ResourcesImpl::class, isInAndroidSdk = false)
class ShadowResourceNames : ShadowArscResourcesImpl() {
    @RealObject
    private lateinit var resourcesImpl: ResourcesImpl

    @Implementation
    fun getIdentifier(name: String, defType: String?, defPackage: String?): Int =
        reflector(ResourcesImplDirect::class.java, resourcesImpl)
            .getIdentifier(name.removePrefix("@"), defType, defPackage)

    @ForType(ResourcesImpl::class)
    interface ResourcesImplDirect {
        @Direct
        fun getIdentifier(name: String, defType: String?, defPackage: String?): Int
    }
}
