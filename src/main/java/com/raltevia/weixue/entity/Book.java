/*
 * Describes a book for ORMLite's book table and carries in-memory lists of related shares, clubs,
 * other books and files. Only the generated local_id, the book_id and the name, author, publisher,
 * isbn and pic columns are stored; everything else lives only on the object. The ClubGetter and
 * ShareGetter overrides let code that works with either interface read a book's clubs, shares and
 * counts the same way. Each time getFile is read, it stamps the current user's id onto the last
 * attachment.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.raltevia.weixue.utils.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "book")
public class Book extends DbEntity implements ClubGetter, ShareGetter, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * local_id is the generated primary key of the local row and is separate from book_id, which
	 * is an indexed but not unique column.
	 */
	@DatabaseField(columnName = "local_id", canBeNull = false, dataType = DataType.INTEGER, index=true, generatedId = true, useGetSet = true)private int local_id;
	@DatabaseField(columnName = "book_id", canBeNull = false, dataType = DataType.INTEGER, index=true, useGetSet = true)private int book_id;
	@DatabaseField(columnName = "name", canBeNull = false, dataType = DataType.STRING, width = 100,  useGetSet = true)private String name = "";
	@DatabaseField(columnName = "author", canBeNull = false, dataType = DataType.STRING, width = 50,  useGetSet = true)private String author = "";
	@DatabaseField(columnName = "publisher", canBeNull = false, dataType = DataType.STRING, width = 100,  useGetSet = true)private String publisher = "";
	@DatabaseField(columnName = "isbn", canBeNull = false, dataType = DataType.STRING, width = 50,  useGetSet = true)private String isbn = "";
	@DatabaseField(columnName = "pic", canBeNull = false, dataType = DataType.STRING, width = 200,  useGetSet = true)private String pic = "";
	/**
	 * Fields from big_pic downward have no column, so they are lost when a book is reloaded from
	 * the database.
	 */
	private String big_pic;
	/**
	 * The list fields start empty rather than null, and stay that way until a setter replaces
	 * them.
	 */
	private List<Share> share = new ArrayList<>();
	private List<Club> club = new ArrayList<>();
	private List<Book> book = new ArrayList<>();
	private List<Attachment> file = new ArrayList<>();
	private int share_num;
	private int read_num;
	private int progress;
	private int page_num;
	private int create_user;
	private boolean has_plan;
	private boolean has_selected;
	private boolean can_edit;
	private List<Share> my_share = new ArrayList<>();

	public boolean isHas_selected() {
		return has_selected;
	}

	public void setHas_selected(boolean has_selected) {
		this.has_selected = has_selected;
	}

	public boolean getCan_edit() {
		return can_edit;
	}

	public void setCan_edit(boolean can_edit) {
		this.can_edit = can_edit;
	}

	@Override
	public List<Share> getMy_share() {
		return my_share;
	}

	public void setMy_share(List<Share> my_share) {
		this.my_share = my_share;
	}

	public List<Attachment> getFile() {
		// Precondition: file must be an ArrayList, because it is cast to one before use.
		ArrayList<Attachment> list = (ArrayList<Attachment>) file;
		// An empty list skips the stamping; otherwise only the last attachment gets the signed-in
		// user's id from UserManager, and this repeats on every call.
		if (list.size() > 0) {
			list.get(list.size() - 1).setUser_id(UserManager.getInstance().getUser_id());
		}
		return file;
	}

	public void setFile(List<Attachment> file) {
		this.file = file;
	}

	@Override
	public int getShare_num() {
		return share_num;
	}

	public void setShare_num(int share_num) {
		this.share_num = share_num;
	}

	@Override
	public int getRead_num() {
		return read_num;
	}

	public void setRead_num(int read_num) {
		this.read_num = read_num;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getPage_num() {
		return page_num;
	}

	public void setPage_num(int page_num) {
		this.page_num = page_num;
	}

	public int getCreate_user() {
		return create_user;
	}

	public void setCreate_user(int create_user) {
		this.create_user = create_user;
	}

	public boolean isHas_plan() {
		return has_plan;
	}

	public void setHas_plan(boolean has_plan) {
		this.has_plan = has_plan;
	}

	@Override
	public List<Share> getShare() {
		return share;
	}

	public void setShare(List<Share> share) {
		this.share = share;
	}

	@Override
	public List<Club> getClub() {
		return club;
	}

	public void setClub(List<Club> club) {
		this.club = club;
	}

	public List<Book> getBook() {
		return book;
	}

	public void setBook(List<Book> book) {
		this.book = book;
	}

	public int getLocal_id() {
		return local_id;
	}

	public void setLocal_id(int local_id) {
		this.local_id = local_id;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public int getBook_id() {
		return book_id;
	}

	public void setBook_id(int book_id) {
		this.book_id = book_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public String getIsbn() {
		return isbn;
	}

	public void setIsbn(String isbn) {
		this.isbn = isbn;
	}

	public String getBig_pic() {
		return big_pic;
	}

	public void setBig_pic(String big_pic) {
		this.big_pic = big_pic;
	}



	@Override
	public Book clone(){
		Book book = null;
		try {
			// The result of super.clone is cast to Book; if CloneNotSupportedException is thrown,
			// the stack trace is printed and null is returned, so callers must handle null.
			book = (Book) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return book;
	}

}
