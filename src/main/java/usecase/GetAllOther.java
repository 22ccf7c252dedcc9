package usecase;

/**
 * The "Other files" use case that lists the other (non-media) files found by the scan; held by OtherUseCase.
 */
public final class GetAllOther {
}
