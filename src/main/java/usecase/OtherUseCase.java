/*
 * Groups three collaborators in a holder whose fields are set once in the constructor. equals,
 * hashCode and toString are all derived from those three fields, in the manner of a Kotlin data
 * class.
 */
package usecase;

import kotlin.jvm.internal.Intrinsics;

public final class OtherUseCase {
    public final GetAllOther getAllOther;
    public final RecoverOther recoverOther;
    public final CancelRecovery cancelRecovery;

    public OtherUseCase(GetAllOther getAllOther, RecoverOther recoverOther, CancelRecovery cancelRecovery) {
        this.getAllOther = getAllOther;
        this.recoverOther = recoverOther;
        this.cancelRecovery = cancelRecovery;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtherUseCase)) return false;
        OtherUseCase otherUseCase = (OtherUseCase) o;
        // Two instances are equal when each field pair is equal by equals(), with null matching
        // null.
        return Intrinsics.areEqual(this.getAllOther, otherUseCase.getAllOther) 
            && Intrinsics.areEqual(this.recoverOther, otherUseCase.recoverOther) 
            && Intrinsics.areEqual(this.cancelRecovery, otherUseCase.cancelRecovery);
    }

    @Override
    public final int hashCode() {
        // Evaluates (getAllOther*31 + recoverOther)*31 + cancelRecovery, so hashes 1, 2 and 3 give
        // 1054. A null field throws NullPointerException here, unlike in equals.
        return this.cancelRecovery.hashCode() 
            + (this.recoverOther.hashCode() + this.getAllOther.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "OtherUseCase(getAllOther=" + this.getAllOther 
            + ", recoverOther=" + this.recoverOther 
            + ", cancelRecovery=" + this.cancelRecovery + ")";
    }
}
