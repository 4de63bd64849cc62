// Stand-in for authlib's BanDetails: only what the mod calls (a null expiry is a permanent ban).
package com.mojang.authlib.minecraft;

import java.time.Instant;

public record BanDetails(Instant expires) {
}
