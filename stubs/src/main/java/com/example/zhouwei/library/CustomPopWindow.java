// Stand-in for CustomPopWindow (com.example.zhouwei.library): the callers only hold a field of this
// type and call none of its members, so the stand-in is the bare type.
package com.example.zhouwei.library;

public class CustomPopWindow {
}
