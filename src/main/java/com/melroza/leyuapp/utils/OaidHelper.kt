/*
 * Reaches the device-identifier SDK only through reflection, so a missing class ends in a caught
 * exception rather than a crash. initOaidSdk looks up the helper class and the listener interface.
 * It then wraps an OaidListener in a dynamic proxy for that interface and calls the static InitSdk
 * method with it. When the SDK later calls OnSupport on the proxy, the handler reads the OAID
 * reflectively and stores it through SpUtils.
 */
package com.melroza.leyuapp.utils

import android.content.Context
import com.melroza.leyuapp.AppContext
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

@Suppress("WeakerAccess", "ClassName")
object OaidHelper {

    fun initOaidSdk(context: Context): Boolean {
        return try {
            val helperClass = Class.forName("com.bun.miitmdid.core.MdidSdkHelper")

            // The listener interface is looked up in two packages, falling back to the interfaces
            // package when the core one is absent.
            val oaidListenerInterface = try {
                Class.forName("com.bun.miitmdid.core.IIdentifierListener")
            } catch (_: ClassNotFoundException) {
                Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener")
            }

            val handler = OaidListener(context)
            val proxy = Proxy.newProxyInstance(
                context.classLoader,
                arrayOf(oaidListenerInterface),
                handler
            )

            val method = helperClass.getDeclaredMethod(
                "InitSdk",
                Context::class.java,
                Boolean::class.javaPrimitiveType,
                oaidListenerInterface
            )
            val result = method.invoke(null, context, true, proxy) as Int

            // Only a return value of 0 counts as success. Any failure along the way, including
            // missing classes or a non-Int result, is caught below and yields false.
            return result == 0
        } catch (e: Throwable) {
            false
        }
    }

    private class OaidListener(context: Context) : InvocationHandler {
        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
            // Every exception, such as a null args array or a failed reflective call, is
            // swallowed, and the proxied method then returns null.
            return try {
                when (method.name) {
                    "OnSupport" -> {
                        val support = args!![0] as Boolean
                        val identifier = args[1]
                        if (support && identifier != null) {
                            val getOAID = identifier.javaClass.getDeclaredMethod("getOAID")
                            val oaid = getOAID.invoke(identifier) as String
                            Logger.logError("yzmhand", "$oaid")
                            SpUtils.saveOaid(AppContext.context(), oaid)
                        }
                        null
                    }

                    // Object's methods are answered by this handler; a proxy equals only itself.
                    "equals" -> proxy === args?.get(0)
                    else -> method.invoke(
                        this,
                        *(args ?: emptyArray())
                    )
                }
            } catch (e: Throwable) {
                null
            }
        }
    }
}
