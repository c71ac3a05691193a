package app.observer

/**
 * 标记接口。
 */
interface ObserverMarker
