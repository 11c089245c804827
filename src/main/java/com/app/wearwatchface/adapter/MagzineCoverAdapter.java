package com.app.wearwatchface.adapter;

/**
 * The magazine covers' adapter; the home screen shows no cover yet.
 */
public class MagzineCoverAdapter {
}
