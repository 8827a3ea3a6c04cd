// Stand-in for the Umeng push SDK's tag manager interface (the SDK is served by no registry): holds the result type of tag requests.
package com.umeng.message.common.inter;

public interface ITagManager {

    class Result {
    }
}
