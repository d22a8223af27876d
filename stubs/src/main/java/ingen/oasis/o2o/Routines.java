// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.o2o;

import istad.chs.UserContext;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.CHSC_QUOTELINE;
import istad.sql.DBObject;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/** The host's quote exchange: a plain quote document, and attaching its lines to a quote. */
public class Routines {
	public static IDocumentFactory getDocumentFactory() {
		return nType -> new Quote();
	}

	public static IQuoteRoutines getQuoteRoutines() {
		return new IQuoteRoutines() {
			/** Manufacturer IDs are already the host's own here: nothing to map. */
			public void doMap(Component cmp, UserContext context, IQuote quote) {
			}

			/** Adds each line of quote to quoteTarget; with no target nothing is attached. */
			public void attachToQuote(Component cmp, UserContext context, Messages messages, IQuote quote, CHSC_QUOTE quoteTarget) {
				if (quoteTarget == null) return;
				for (IQuoteLine l : quote.getLines()) {
					QuoteLine line = (QuoteLine)l;
					HashMap<String, String> h = new HashMap<String, String>();
					h.put("QuoteID", quoteTarget.getQuoteID());
					h.put("ManufacturerID", line.strManufacturerID);
					h.put("CatalogNumber", line.strCatalogNumber);
					h.put("Description", line.strDescription);
					h.put("Quantity", String.valueOf(line.bdQuantity));
					h.put("SellPrice", String.valueOf(line.bdSellPrice));
					h.put("SellCommissionRate", String.valueOf(line.bdSellCommissionRate));
					DBObject.add(new CHSC_QUOTELINE(h));
				}
			}
		};
	}

	public static class Quote implements IQuote {
		public String strFromDBID, strProjectName, strMyQuoteNumber, strRaw;
		public final ArrayList<QuoteLine> alLines = new ArrayList<QuoteLine>();

		public void setFromDBID(String strDBID) {
			strFromDBID = strDBID;
		}

		public void setProjectName(String strName) {
			strProjectName = strName;
		}

		public void setMyQuoteNumber(String strNumber) {
			strMyQuoteNumber = strNumber;
		}

		public void setRaw(String strRaw) {
			this.strRaw = strRaw;
		}

		public IQuoteLine addLine() {
			QuoteLine line = new QuoteLine();
			alLines.add(line);
			return line;
		}

		public IQuoteLine[] getLines() {
			return alLines.toArray(new IQuoteLine[0]);
		}

		/** The sum of quantity times sell price over the lines that have both. */
		public BigDecimal getTotalSellPrice() {
			BigDecimal bdTotal = BigDecimal.ZERO;
			for (QuoteLine line : alLines) {
				if (line.bdQuantity != null && line.bdSellPrice != null) bdTotal = bdTotal.add(line.bdQuantity.multiply(line.bdSellPrice));
			}
			return bdTotal;
		}
	}

	public static class QuoteLine implements IQuoteLine {
		public BigDecimal bdQuantity, bdSellPrice, bdOverageablePrice, bdSellCommissionRate, bdOverageableCommissionRate;
		public String strManufacturerID, strCatalogNumber, strDescription;

		public void setQuantity(BigDecimal bd) {
			bdQuantity = bd;
		}

		public void setMyManufacturerID(String strID) {
			strManufacturerID = strID;
		}

		public void setCatalogNumber(String str) {
			strCatalogNumber = str;
		}

		public void setDescription(String str) {
			strDescription = str;
		}

		public void setSellPrice(BigDecimal bd) {
			bdSellPrice = bd;
		}

		public BigDecimal getSellPrice() {
			return bdSellPrice;
		}

		public void setOverageablePrice(BigDecimal bd) {
			bdOverageablePrice = bd;
		}

		public void setSellCommissionRate(BigDecimal bd) {
			bdSellCommissionRate = bd;
		}

		public void setOverageableCommissionRate(BigDecimal bd) {
			bdOverageableCommissionRate = bd;
		}
	}
}
