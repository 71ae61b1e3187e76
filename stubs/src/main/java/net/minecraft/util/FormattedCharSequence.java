// Stands in for the host.
package net.minecraft.util;

public interface FormattedCharSequence {
    FormattedCharSequence f_13691_ = () -> "";

    String text();
}
