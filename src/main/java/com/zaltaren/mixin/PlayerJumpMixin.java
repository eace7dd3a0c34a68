/*
 * Runs at the start of method_6043 on class_1309 and passes class_3222 instances to
 * ElevatorBlock.handleJump, so a jump on an elevator starts an upward search.
 */
package com.zaltaren.mixin;

import com.zaltaren.ElevatorBlock;

import net.minecraft.class_1309;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class PlayerJumpMixin {

    /**
     * Injected at HEAD and never cancels ci, so the normal jump still runs afterwards.
     */
    @Inject(method = "method_6043()V", at = @At("HEAD"))
    private void onJump(CallbackInfo ci) {
        // Only care about players
        if (!((Object) this instanceof class_3222 player)) return;

        ElevatorBlock.handleJump(player);
    }
}
