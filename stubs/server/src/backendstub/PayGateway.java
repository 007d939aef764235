// Stand-in for the app's backend server (stubs/server): the payment provider's answer.
package backendstub;

/**
 * Whether a payment has been made. Payment is billing: the stand-in never confirms a payment by
 * itself, so the installed gateway is {@link #UNPAID} unless test code installs another one with
 * {@link Store#setPayGateway(PayGateway)}.
 */
public interface PayGateway {

    /**
     * @param kind   what is paid for (e.g. "card", "order", "kanjia"), as the endpoint names it
     * @param payRef the pay token / order number the app sent
     */
    boolean isPaid(String kind, String payRef);

    PayGateway UNPAID = (kind, payRef) -> false;
}
