// Stand-in for the QQ Open SDK.
package com.tencent.tauth;

public class UiError {
}
