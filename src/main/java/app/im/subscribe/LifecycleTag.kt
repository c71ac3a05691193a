/*
 * Empty marker interface, implemented here by AbstractLifecycleSubscriber, with no members.
 */
package app.im.subscribe

interface LifecycleTag
