// Stand-in for the game client: a setting was changed.
package net.runelite.client.events;

public class ConfigChanged
{
}
