// Stand-in for the game client: prayers.
package net.runelite.api;

public enum Prayer
{
	PROTECT_FROM_MELEE, PROTECT_FROM_MISSILES, PROTECT_FROM_MAGIC,
	INCREDIBLE_REFLEXES, ULTIMATE_STRENGTH, STEEL_SKIN, PIETY
}
