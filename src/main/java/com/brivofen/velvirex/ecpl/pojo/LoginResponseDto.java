/*
 * Carries a login answer: employee and distributor details, string status flags, the server time,
 * and lists of areas, billing discounts and header-footer entries. Only getters exist, so the
 * fields are set by field access such as a JSON parser. Any field that is never set stays null, or
 * 0 for distributorId and server_time.
 */
package com.brivofen.velvirex.ecpl.pojo;

import java.util.List;

// The answer to LOGIN_URL.
public class LoginResponseDto {
	/**
	 * Getters such as getAreas return the stored list itself rather than a copy, so a caller's
	 * changes show in this object; the list is null when the answer had none.
	 */
	private List<AreaDto> areas;
	private String bill_no;
	private List<BillingDiscountRestDto> billingDiscountRestDtos;
	private String city;
	private String country;
	private String currentVersion;
	private String distributor_tinno;
	private String distributorEmpCode;
	private int distributorId;
	private String distributorName;
	private String emp_id;
	private String emp_name;
	private String form8_bill;
	private List<HeaderFooterResponse> headerFooterResponse;
	/**
	 * The is_ flags are strings, not booleans, so callers decide which value counts as set; each
	 * stays null when unset.
	 */
	private String is_already;
	private String is_blocked;
	private String is_failure;
	private String is_no_user;
	private String is_office_closed;
	private String is_success;
	private String isSentmail;
	private String office_close_time;
	private String returnBill;
	private String role;
	/**
	 * This is a primitive long, so it reads 0 when unset rather than null.
	 */
	private long server_time;
	private String state;
	private String sub_distributor;
	private String territory_id;

	public List<AreaDto> getAreas() {
		return areas;
	}

	public String getBill_no() {
		return bill_no;
	}

	public List<BillingDiscountRestDto> getBillingDiscountRestDtos() {
		return billingDiscountRestDtos;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getCurrentVersion() {
		return currentVersion;
	}

	public String getDistributor_tinno() {
		return distributor_tinno;
	}

	public String getDistributorEmpCode() {
		return distributorEmpCode;
	}

	public int getDistributorId() {
		return distributorId;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public String getEmp_id() {
		return emp_id;
	}

	public String getEmp_name() {
		return emp_name;
	}

	public String getForm8_bill() {
		return form8_bill;
	}

	public List<HeaderFooterResponse> getHeaderFooterResponse() {
		return headerFooterResponse;
	}

	public String getIs_already() {
		return is_already;
	}

	public String getIs_blocked() {
		return is_blocked;
	}

	public String getIs_failure() {
		return is_failure;
	}

	public String getIs_no_user() {
		return is_no_user;
	}

	public String getIs_office_closed() {
		return is_office_closed;
	}

	public String getIs_success() {
		return is_success;
	}

	public String getIsSentmail() {
		return isSentmail;
	}

	public String getOffice_close_time() {
		return office_close_time;
	}

	public String getReturnBill() {
		return returnBill;
	}

	public String getRole() {
		return role;
	}

	public long getServer_time() {
		return server_time;
	}

	public String getState() {
		return state;
	}

	public String getSub_distributor() {
		return sub_distributor;
	}

	public String getTerritory_id() {
		return territory_id;
	}

	/**
	 * Static nested, so an instance can be built without an enclosing LoginResponseDto; it holds
	 * agency and employee contact strings, readable only through getters.
	 */
	public static class HeaderFooterResponse {
		private String agencyName;
		private String address;
		private String employeeName;
		private String phoneNum;
		private String employeeId;

		public String getAgencyName() {
			return agencyName;
		}

		public String getAddress() {
			return address;
		}

		public String getEmployeeName() {
			return employeeName;
		}

		public String getPhoneNum() {
			return phoneNum;
		}

		public String getEmployeeId() {
			return employeeId;
		}
	}
}
