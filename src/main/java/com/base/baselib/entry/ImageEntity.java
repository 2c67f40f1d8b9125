package com.base.baselib.entry;

public class ImageEntity {
}
