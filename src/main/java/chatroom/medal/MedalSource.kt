/*
 * Marker interface with no members, implemented by MedalCollector.
 */
package chatroom.medal

interface MedalSource
