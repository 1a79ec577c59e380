// Stand-in for the WeChat Open SDK (not served here): base of the requests sent to WeChat.
package com.tencent.mm.opensdk.modelbase

abstract class BaseReq
